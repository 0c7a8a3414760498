// Stand-in for the Alipay cashier's number helper (com.alipay.android.msp.utils, in no part): a number written in base
// 64 (digits 0-9, a-z, A-Z, then + and /).
package com.alipay.android.msp.utils;

public class NumUtil {

    private static final char[] DIGITS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/".toCharArray();

    public static String c10to64(long number) {
        StringBuilder out = new StringBuilder();
        long rest = Math.abs(number);
        do {
            out.insert(0, DIGITS[(int) (rest % 64)]);
            rest /= 64;
        } while (rest > 0);
        return number < 0 ? "-" + out : out.toString();
    }
}
