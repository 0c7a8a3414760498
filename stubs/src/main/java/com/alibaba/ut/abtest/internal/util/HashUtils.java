// Stand-in for the UT A/B SDK's digest helper (com.alibaba.ut.abtest.internal.util.HashUtils): MD5 in hex.
package com.alibaba.ut.abtest.internal.util;

import java.security.MessageDigest;

public class HashUtils {
    public static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
