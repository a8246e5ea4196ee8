/*
 * Wraps the exact decimal arithmetic of home.util.Arith and turns amounts into display text
 * through one BigDecimal formatter that the double and String overloads share.
 */
package com.project.shangdao360.common.uitls;

import com.project.shangdao360.home.util.Arith;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact sums and products for bill amounts (through home.util.Arith) and their display text.
 */
public class DoubleUtil {

    public static double add(double v1, double v2) {
        return Arith.add(v1, v2);
    }

    public static double mul(double v1, double v2) {
        return Arith.mul(v1, v2);
    }

    /**
     * Rounds half up to two decimals and drops trailing zeros: 12.50 gives "12.5", 3.00 gives "3",
     * 0.00 gives "0".
     */
    public static String format(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its long
        // binary expansion before rounding.
        return format(BigDecimal.valueOf(value));
    }

    /**
     * Same as format(double) for numeric text; text that is no number is returned as it is.
     */
    public static String format(String value) {
        if (!isNumeric(value)) {
            return value;
        }
        // Trimmed because isNumeric accepts surrounding spaces but the BigDecimal constructor does
        // not.
        return format(new BigDecimal(value.trim()));
    }

    private static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
        // Zero is handled on its own so that, for example, -0.004, which rounds to 0.00, prints 0.
        if (rounded.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form, so 1200 prints 1200 and not 1.2E+3.
        return rounded.stripTrailingZeros().toPlainString();
    }

    /**
     * True for plain decimal numbers such as "5", "-3.20" or ".5"; false for null, "" or text.
     */
    public static boolean isNumeric(String str) {
        // Exponents, commas and a lone sign or dot are rejected, so new BigDecimal in
        // format(String) only ever gets text it accepts.
        return str != null && str.trim().matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }
}
