/*
 * Maps display-mode strings to constants through a lookup table filled once when the enum loads,
 * and back through getValue.
 */
package com.alipay.android.app.template.view;

import android.text.TextUtils;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public enum LayoutType
{
    INLINE("inline"), BLOCK("block"), INLINE_BLOCK("inline-block"), WEBKIT_BOX(
        "-webkit-box"), NONE("none");

    /**
     * Keyed by each constant's string, so "-webkit-box" finds WEBKIT_BOX.
     */
    private static final Map<String, LayoutType> maps = new HashMap<String, LayoutType>();
    static {
        for (LayoutType type : values()) {
            maps.put(type.value, type);
        }
    }

    private String value;

    LayoutType(String value) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.value = value;
    }

    public String getValue () {
        return value;
    }

    /**
     * Empty or null input gives null, and so does any unmatched string, as the map get finds
     * nothing.
     */
    public static LayoutType valuesOf (String value) {
        if (TextUtils.isEmpty(value))
            return null;
        else
            return maps.get(value);
    }
}
