/*
 * Reads and writes object fields by name through reflection. Reads try a public getter first and
 * fall back to the field itself, which getDeclaredField finds by walking up the class hierarchy.
 * Writes convert numeric, string and boolean input to the field's type before setProperty stores
 * it. Failures are caught and yield null or leave the object unchanged.
 */
package com.taobao.weapp.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Reflection utils for the android platform.
 */
public class ReflectionUtils {

    /**
     * Makes the field accessible before setting it, so private fields can be written; any
     * exception goes to LogUtils.print(String), whose body is empty, so nothing surfaces.
     */
    public static void setProperty(Object object, Field field, Object value) throws IllegalAccessException, InvocationTargetException,
                                                                             NoSuchMethodException {

        if (object != null && field != null) {
            try {
                field.setAccessible(true);
                field.set(object, value);
            } catch (Exception e) {
                LogUtils.print("ReflectionUtils setProperty failed e:" + e.getMessage());
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public static Object getFieldValueByName(String fieldName, Object object) {

        Object value = null;
        if (object != null && fieldName != null) {
            try {
                // 通过getter方法获取属性值
                String firstLetter = StringUtils.substring(fieldName, 0, 1).toUpperCase();
                String theRest = StringUtils.substring(fieldName, 1, -1);
                String getter = "get" + firstLetter + theRest;
                Method method = object.getClass().getMethod(getter);
                value = method.invoke(object);
            } catch (Exception exc) {
                // 如果上面的getter调用失败了，尝试直接获取字段的值，并返回该值
                value = getFieldValueByName2(fieldName, object);
            }
        }
        return value;
    }

    public static void setValue(Object obj, String fieldName, Object val) {

        if (obj == null || TextUtils.isEmpty(fieldName)) return;
        try {
            // An unknown field name makes getDeclaredField return null; the exception that follows
            // is caught and the object stays unchanged.
            Field field = ReflectionUtils.getDeclaredField(obj, fieldName);
            // Numbers and strings are converted by the field's declared type: "3.7" into an int
            // field goes through Double to 3, and "12.9" into a long goes through BigDecimal to
            // 12.
            if ((val instanceof BigDecimal) || (val instanceof Number) || (val instanceof String)) {
                if (field.getType() == Float.class || field.getType() == float.class) {
                    val = Float.parseFloat(val.toString());
                } else if (field.getType() == Double.class || field.getType() == double.class) {
                    val = Double.parseDouble(val.toString());
                } else if (field.getType() == Integer.class || field.getType() == int.class) {
                    val = (int) Double.parseDouble(val.toString());
                } else if (field.getType() == Long.class || field.getType() == long.class) {
                    val = new BigDecimal(val.toString()).longValue();
                } else if (field.getType() == Boolean.class || field.getType() == boolean.class) {
                    val = Boolean.valueOf(val.toString());
                }
            }
            // Boolean fields take Boolean.valueOf of the text for any non-null value, so only
            // "true", ignoring case, sets true, and an Integer 1 becomes false.
            Object value = ((field.getType() == boolean.class || field.getType() == Boolean.class) && val != null) ? Boolean.valueOf(val.toString())
                    : val;
            ReflectionUtils.setProperty(obj, field, value);
        } catch (Exception ex) {
        }
    }

    public static Object getFieldValueByName2(String fieldName, Object object) {

        Object value = null;
        if (object != null && fieldName != null) {
            Field field = getDeclaredField(object, fieldName);
            if (field != null) {

                field.setAccessible(true);
                if (field.getName().equals(fieldName)) {
                    try {
                        value = field.get(object);
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        // do nothing
                    }
                }
            }
        }
        return value;
    }

    public static Field getDeclaredField(Object object, String fieldName) {

        Field field = null;
        Class<?> clazz = object.getClass();
        // Searches the object's class, then each superclass up to but excluding Object, so a
        // subclass field shadows a same-named superclass field; object must not be null.
        while (clazz != Object.class) {
            try {
                field = clazz.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {
                // do nothing
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

}
