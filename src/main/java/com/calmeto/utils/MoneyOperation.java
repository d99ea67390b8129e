/*
 * Static helpers that do sums through BigDecimal to avoid binary floating-point error, and format
 * doubles with half-up rounding.
 */
package com.calmeto.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

// Decimal arithmetic and formatting for amounts and distances.
public class MoneyOperation {

    public static String format(double value) {
        return format(value, "0.00");
    }

    public static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 + 0.2 gives 0.3 rather
     * than 0.30000000000000004.
     */
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    // a / b rounded half-up to two decimals.
    public static double div(double a, double b) {
        // A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
