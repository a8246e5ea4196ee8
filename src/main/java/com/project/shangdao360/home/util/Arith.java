/*
 * Offers add, subtract, multiply and divide on doubles with BigDecimal. Each method turns both
 * operands into BigDecimal, works in decimal and returns the rounded result as a double.
 */
package com.project.shangdao360.home.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles: each operand goes through its decimal text, so
 * add(0.1, 0.2) is 0.3 and not 0.30000000000000004.
 */
public class Arith {
    /** Decimal places kept by div. */
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // BigDecimal.valueOf uses the shortest decimal text of the double, 0.1 becomes 0.1
        // exactly, which is why the sum comes out as 0.3.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static Double mul(double v1, double v2) {
        // No rounding before the conversion; mul(1.1, 3) gives 3.3 rather than 3.3000000000000003.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 10 decimal places. Dividing by 0 throws ArithmeticException.
     */
    public static Double div(double v1, double v2) {
        // div(1, 3) keeps ten places, 0.3333333333, then turns that into the nearest double.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
