package com.tmall.oreo.util;

/**
 * Checks that throw AssertionError, carrying a message when one is given, whenever a value is null
 * or a condition is false. The null checks hand the same object back, so a call can wrap an
 * expression inline.
 */
public class Asserts {
    public static <T> T assertNotNull(T object) {
        if (object == null) {
            throw new AssertionError();
        }
        return object;
    }

    public static <T> T assertNotNull(T object, String message) {
        if (object == null) {
            throw new AssertionError(message);
        }
        return object;
    }

    public static void assertCondition(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static void assertCondition(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
