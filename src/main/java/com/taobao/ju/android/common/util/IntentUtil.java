/*
 * Builds Intents in one call and reads typed extras back out of them.
 * newIntentWithParamsAndActionAndFlags is the single builder behind the two shorter helpers; it
 * copies a map of parameters into extras according to each value's runtime type. getParam looks up
 * an extra under the name of a ParamType and converts it to the requested boxed class, accepting
 * numbers that were stored as strings.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.io.Serializable;
import java.util.Map;

public class IntentUtil {

    /**
     * 新建一个intent
     */
    public static Intent newIntent(Context from, Class<?> clazz) {
        return newIntentWithParamsAndActionAndFlags(from, clazz, null, null, null);
    }

    public static Intent newIntentWithAction(Context from, Class<?> clazz, String action) {
        return newIntentWithParamsAndActionAndFlags(from, clazz, null, action, null);
    }

    /**
     * 新建一个intent, 一次设定好所有参数，节省行余代码。
     *
     * @param from 在来自哪个Context
     * @param clazz 即将启动的类
     * @param params 参数
     * @param action intent的动作
     * @param flags intent的flags
     */
    public static Intent newIntentWithParamsAndActionAndFlags(Context from, Class<?> clazz,
            Map<String, Object> params, String action, Integer flags) {

        Intent intent = null;

        // An explicit component is set only when both context and class are given. Otherwise a
        // bare Intent is returned, which still carries the action, flags and extras.
        if (from != null && clazz != null) {
            intent = new Intent(from, clazz);
        }
        else {
            intent = new Intent();
        }

        if (!StringUtil.isEmpty(action)) {
            intent.setAction(action);
        }

        if (null != flags) {
            // addFlags ORs the value into any existing flags rather than replacing them.
            intent.addFlags(flags);
        }

        if (null != params) {
            // Each value is checked against the types below in order and stored with the first
            // matching putExtra overload, so a value that is both Parcelable and Serializable is
            // stored as Parcelable. Null values and unlisted types, such as Short, Character or
            // int arrays, are skipped without error.
            for (final String key : params.keySet()) {
                Object value = params.get(key);
                if (Integer.class.isInstance(value)) {
                    intent.putExtra(key, (Integer) value);
                }
                else if (Long.class.isInstance(value)) {
                    intent.putExtra(key, (Long) value);
                }
                else if (Float.class.isInstance(value)) {
                    intent.putExtra(key, (Float) value);
                }
                else if (Double.class.isInstance(value)) {
                    intent.putExtra(key, (Double) value);
                }
                else if (Boolean.class.isInstance(value)) {
                    intent.putExtra(key, (Boolean) value);
                }
                else if (Byte.class.isInstance(value)) {
                    intent.putExtra(key, (Byte) value);
                }
                else if (String.class.isInstance(value)) {
                    intent.putExtra(key, (String) value);
                }
                else if (byte[].class.isInstance(value)) {
                    intent.putExtra(key, (byte[]) value);
                }
                else if (Parcelable.class.isInstance(value)) {
                    intent.putExtra(key, (Parcelable) value);
                }
                else if (Serializable.class.isInstance(value)) {
                    intent.putExtra(key, (Serializable) value);
                }
                else if (Bundle.class.isInstance(value)) {
                    intent.putExtra(key, (Bundle) value);
                }
            }
        }

        return intent;
    }


    public static <T> T getParam(Intent intent, ParamType param, Class<T> type) {
        // Returns null when the intent is null, when the key is absent, or when type is not one of
        // the classes tested below. Types are compared by identity, so passing int.class instead
        // of Integer.class also yields null.
        String key = param.getName();
        if (intent != null && intent.hasExtra(key)) {
            if (type == Integer.class) {
                int tmp = intent.getIntExtra(key, -1);
                // -1 doubles as "not an int": an extra stored as a String, e.g. "42", is parsed to
                // 42. A real int extra of -1 with no String extra stays -1.
                if (tmp == -1 && intent.getStringExtra(key) != null) { // 以字符串传入时，尝试字符串转换
                    // A string that is not a valid integer makes Integer.valueOf throw
                    // NumberFormatException, which reaches the caller.
                    tmp = Integer.valueOf(intent.getStringExtra(key));
                }
                return (T) (Integer) tmp;
            }

            if (type == Long.class) {
                long tmp = intent.getLongExtra(key, -1);
                // Uses the same fallback as the int case: a string extra such as "9000000000" is
                // parsed to 9000000000L, and an unparsable string throws NumberFormatException.
                if (tmp == -1 && intent.getStringExtra(key) != null) {
                    tmp = Long.valueOf(intent.getStringExtra(key));
                }
                return (T) (Long) tmp;
            }

            if (type == Float.class) {
                float tmp = intent.getFloatExtra(key, -1);
                // Float and double use the same -1 sentinel. For a string extra "1.5",
                // getFloatExtra returns the default -1, and the string is then parsed to 1.5f.
                if (tmp == -1F && intent.getStringExtra(key) != null) {
                    tmp = Float.valueOf(intent.getStringExtra(key));
                }
                return (T) (Float) tmp;
            }

            if (type == Double.class) {
                double tmp = intent.getDoubleExtra(key, -1);
                if (tmp == -1 && intent.getStringExtra(key) != null) {
                    tmp = Double.valueOf(intent.getStringExtra(key));
                }
                return (T) (Double) tmp;
            }

            if (type == String.class) {
                return (T) intent.getStringExtra(key);
            }

            if (type == Serializable.class) {
                return (T) intent.getSerializableExtra(key);
            }

            if (type == Parcelable.class) {
                return (T) intent.getParcelableExtra(key);
            }

            if (type == Bundle.class) {
                return (T) intent.getBundleExtra(key);
            }
        }
        return null;
    }

}
