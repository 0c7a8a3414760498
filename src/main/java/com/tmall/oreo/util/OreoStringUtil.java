package com.tmall.oreo.util;

import android.text.TextUtils;

public class OreoStringUtil {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Concatenate a set of objects.
     * <p>
     * Null object entry will be appended as "null".
     */
    public static String join(Object... membs) {
        if (membs == null || membs.length <= 0) {
            return "";
        }
        StringBuilder sbuilder = new StringBuilder(1 << 5);
        for (Object mem : membs) {
            sbuilder.append(mem);
        }
        return sbuilder.toString();
    }

}
