package com.dalmevio.rentcustomer.ui.calculator.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic for money sums, so that e.g. 0.1 × 3 gives 0.3 and not 0.30000000000000004.
 */
public class ArithmeticUtil {
    /**
     * Digits kept after the point by div.
     */
    private static final int DIV_SCALE = 10;

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up at DIV_SCALE digits. A zero divisor gives the plain double result
     * (Infinity or NaN) instead of an exception.
     */
    public static double div(double v1, double v2) {
        if (v2 == 0) {
            return v1 / v2;
        }
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
