/*
 * Reads a field by name even when it is private, because setAccessible forces access first.
 */
package com.taobao.android.runtime;

import java.lang.reflect.Field;

class ReflectionUtils {

    public static Object getFieldValue(Object object, String fieldName)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // getDeclaredField only sees fields declared on the object's runtime class, so an
        // inherited field needs the three-argument form with its declaring class.
        Class<?> clazz = object.getClass();
        return getFieldValue(object, clazz, fieldName);
    }

    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(object);
    }

}
