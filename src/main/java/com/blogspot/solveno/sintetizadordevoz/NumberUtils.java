/*
 * Small helpers for zero padding and for a regex check that gates two lenient parsers, which
 * return zero on rejected input.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class NumberUtils {

    /**
     * Prepends zeros up to maxLength, so (7, 3) gives "007"; longer numbers come back unchanged.
     * maxLength minus the digit count may not exceed 20, the length of the zero string.
     */
    public static String padLeft(int number, int maxLength) {
        String s = "" + number;
        if (maxLength >= s.length()) {
            s = "00000000000000000000".substring(0, maxLength - s.length()) + s;
        }
        return s;
    }

    /**
     * Accepts an optional minus sign, then digits, then an optional dot followed by digits, so
     * "1." and "+1" give false.
     */
    public static boolean isNumeric(String s) {
        boolean flag;
        if (s != null) {
            flag = s.matches("-?\\d+(\\.\\d+)?");
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Null and strings rejected by isNumeric give 0; a fractional part is dropped, so "1.5" gives 1.
     */
    public static int parseIntOrZero(String s) {
        int i;
        if (!isNumeric(s) || s.length() <= 0) {
            i = 0;
        } else {
            i = (int) Double.parseDouble(s);
        }
        return i;
    }

    public static float parseFloatOrZero(String s) {
        float f;
        if (!isNumeric(s) || s.length() <= 0) {
            f = 0.0F;
        } else {
            f = Float.parseFloat(s);
        }
        return f;
    }
}
