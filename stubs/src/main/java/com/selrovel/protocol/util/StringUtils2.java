// Stand-in for the Laiwang protocol's string helper (com.selrovel.protocol.util).
package com.selrovel.protocol.util;

public class StringUtils2 {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
