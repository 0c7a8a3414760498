/*
 * Null-tolerant string helpers. The parse methods return 0 or false instead of throwing on empty
 * or malformed text and log the failure. isEmpty and isBlank test for null, empty or
 * whitespace-only text using only the JDK.
 */
package com.taobao.orange.util;

import android.text.TextUtils;

import com.taobao.verify.Verifier;

public class StringUtil {

    public StringUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static long parseLong(String strLong) {
        long result = 0;
        try {
            if (!TextUtils.isEmpty(strLong)) {
                // Malformed or out-of-range text such as "12a" throws NumberFormatException,
                // caught below so 0 is returned.
                result = Long.parseLong(strLong);
            }
        } catch (Exception e) {
            OLog.e("StringUtil", "parseInt", e);
        }
        return result;
    }

    public static int parseInt(String strInt) {
        int result = 0;
        try {
            if (!TextUtils.isEmpty(strInt)) {
                result = Integer.parseInt(strInt);
            }
        } catch (Exception e) {
            OLog.e("StringUtil", "parseInt", e);
        }
        return result;
    }

    public static boolean parseBoolean(String strBoolean) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(strBoolean)) {
                // Boolean.parseBoolean does not throw: only "true", ignoring case, gives true, and
                // anything else such as "yes" gives false.
                result = Boolean.parseBoolean(strBoolean);
            }
        } catch (Exception e) {
            OLog.e("StringUtil", "parseBoolean", e);
        }
        return result;
    }

    // 判断字符串是否为空,null
    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    // 判断字符串是否为空格,空,null
    public static boolean isBlank(String str) {
        int strLen;
        // strLen is assigned inside the condition, only when str is non-null.
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Returns at the first non-whitespace character: "  a" returns false at index 2.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
