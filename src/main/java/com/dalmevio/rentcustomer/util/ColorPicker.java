package com.dalmevio.rentcustomer.util;

/**
 * 按位置轮换的占位背景色
 */
public class ColorPicker {

    private static final String[] COLORS = new String[]{
            "E0E6EC", "EDE3D8", "DCE8DA", "E9DCE6", "DDE3EE", "EEE8D5"
    };

    /**
     * Returns six hex digits without "#", repeating every six positions.
     */
    public static String pick(int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }
}
