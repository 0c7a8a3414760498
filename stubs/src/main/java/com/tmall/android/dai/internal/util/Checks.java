// Stand-in for the on-device AI SDK's argument checks (com.tmall.android.dai.internal.util.Checks).
package com.tmall.android.dai.internal.util;

public class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
