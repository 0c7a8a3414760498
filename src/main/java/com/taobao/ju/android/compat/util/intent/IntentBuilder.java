/*
 * Builds Android Intents from a target class, an action, flags and a map of extras, and reads
 * typed extras back out under a ParamType's name. Every context-based overload delegates to
 * newIntentWithParamsAndActionAndFlags, passing null for the parts it leaves out. getParam is the
 * reading side, and it also accepts numbers that were stored as strings.
 */
package com.taobao.ju.android.compat.util.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class IntentBuilder {
    public static Intent newIntentWithUri(String uri) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        return intent;
    }

    public static Intent newIntentWithAction(String action) {
        return new Intent(action);
    }

    public static Intent newIntent(Context context, Class<?> clazz) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, null, null, null);
    }

    public static Intent newIntentWithAction(Context context, Class<?> clazz, String action) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, null, action, null);
    }

    public static Intent newIntentWithFlags(Context context, Class<?> clazz, Integer flags) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, null, null, flags);
    }

    public static Intent newIntentWithParams(Context context, Class<?> clazz, Map<String, Object> params) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, params, null, null);
    }

    public static Intent newIntentWithParamsAndFlags(Context context, Class<?> clazz, Map<String, Object> params, Integer flags) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, params, null, flags);
    }

    public static Intent newIntentWithParamsAndAction(Context context, Class<?> clazz, Map<String, Object> params, String action) {
        return newIntentWithParamsAndActionAndFlags(context, clazz, params, action, null);
    }

    /**
     * new Intent
     * 
     * @param context
     * @param clazz
     * @param params
     * @param action
     * @param flags
     * @return
     */
    public static Intent newIntentWithParamsAndActionAndFlags(Context context, Class<?> clazz, Map<String, Object> params, String action,
            Integer flags) {
        // Starts from a bare Intent. The explicit component is set only when both context and
        // clazz are non-null; if either is missing, the result carries only action, flags and
        // extras.
        Intent intent = new Intent();
        if (context != null && clazz != null) {
            intent = new Intent(context, clazz);
        }
        // The action is applied only when StringUtils2.isEmpty reports it non-empty, so an empty
        // action leaves the Intent without one.
        if (!StringUtils2.isEmpty(action)) {
            intent.setAction(action);
        }
        if (flags != null) {
            // addFlags ORs the bits into the Intent's flags, which start at zero here.
            intent.addFlags(flags);
        }
        if (params != null) {
            Set<String> keySets = params.keySet();
            for (String key : keySets) {
                Object value = params.get(key);
                // Types are tested in this order, so String is stored as a String even though it
                // is also Serializable. A Parcelable is stored as Parcelable even if it also
                // implements Serializable. Null values and values of any other type are skipped
                // without error.
                if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (Float) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Byte) {
                    intent.putExtra(key, (Byte) value);
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                } else if (value instanceof Bundle) {
                    intent.putExtra(key, (Bundle) value);
                }
            }
        }
        return intent;
    }

    /**
     * 
     * 从Intent中获取指定类型的参数
     * 
     * @param in
     *            Intent
     * @param param
     *            参数名
     * @param clazz
     *            类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParam(Intent in, ParamType param, Class<T> clazz) {
        // The lookup only proceeds when the key is present. A null Intent, a missing key or an
        // unhandled clazz all give null.
        String key = param.getName();
        if (in != null && in.hasExtra(key)) {
            if (clazz == Integer.class) {
                // -1 is a sentinel: Android returns the default when the stored extra is not an
                // int. If a String is stored under the key, it is parsed. For example, the extra
                // "42" reads as -1 and then parses to 42. A real stored int -1 stays -1, because
                // getStringExtra returns null for non-String extras. A non-numeric string throws
                // NumberFormatException.
                Integer value = in.getIntExtra(key, -1);
                if (value == -1 && in.getStringExtra(key) != null) {
                    value = Integer.valueOf(in.getStringExtra(key));
                }
                return (T) value;
            } else if (clazz == Long.class) {
                // Same sentinel-and-parse fallback as the Integer branch, with the -1 widened to
                // long.
                Long value = in.getLongExtra(key, -1);
                if (value == -1 && in.getStringExtra(key) != null) {
                    value = Long.valueOf(in.getStringExtra(key));
                }
                return (T) value;
            } else if (clazz == Float.class) {
                // Same fallback for float. A stored string such as "1.5" reads as -1f and is then
                // parsed to 1.5f.
                Float value = in.getFloatExtra(key, -1f);
                if (value == -1 && in.getStringExtra(key) != null) {
                    value = Float.valueOf(in.getStringExtra(key));
                }
                return (T) value;
            } else if (clazz == Double.class) {
                Double value = in.getDoubleExtra(key, -1);
                if (value == -1 && in.getStringExtra(key) != null) {
                    value = Double.valueOf(in.getStringExtra(key));
                }
                return (T) value;
            } else if (clazz == String.class) {
                // No conversion happens here. A non-String extra under this key gives null.
                return (T) in.getStringExtra(key);
            } else if (clazz == Serializable.class) {
                // clazz must be exactly Serializable.class, Parcelable.class or Bundle.class. A
                // concrete subclass passed as clazz matches no branch and gives null.
                return (T) in.getSerializableExtra(key);
            } else if (clazz == Parcelable.class) {
                return (T) in.getParcelableExtra(key);
            } else if (clazz == Bundle.class) {
                return (T) in.getBundleExtra(key);
            }
        }

        return null;
    }
}
