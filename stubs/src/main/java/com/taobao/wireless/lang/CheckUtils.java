// Stand-in for the wireless lang library's CheckUtils (outside code that nobody holds): emptiness and equality checks.
package com.taobao.wireless.lang;

import java.util.Collection;
import java.util.Map;

public final class CheckUtils {
    private CheckUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
