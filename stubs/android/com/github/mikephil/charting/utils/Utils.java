// Stand-in for MPAndroidChart's Utils: number formatting for chart labels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

public abstract class Utils {
    /**
     * The stand-in sizes nothing from resources, so there is nothing to keep.
     */
    public static void init(Resources res) {
    }

    /**
     * The number with the given count of decimals, e.g. 12345.67f, 1, true gives "12,345.7".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder("0");
        for (int i = 0; i < digitCount; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        if (separateThousands) {
            format.setGroupingUsed(true);
            format.setGroupingSize(3);
        }
        return format.format(number);
    }
}
