/*
 * Wraps reflection lookups and calls so that a missing class, a missing method or a failing call
 * yields null instead of an exception.
 */
package com.alibaba.aliweex.interceptor.reflect;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    @Nullable
    public static Class<?> tryGetClassForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Nullable
    public static Method tryGetMethod(Class<?> clazz, String methodName, Class... params) {
        try {
            // getMethod finds only public methods, inherited ones included.
            return clazz.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * A null result also comes from void methods and methods that return null. A null target
     * returns null even when the method is static.
     */
    public static Object tryInvokeMethod(@Nullable Object target, @Nullable Method method, Object... args) {
        if (method == null || target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

}
