/*
 * Maps text-decoration strings such as "line-through" to constants and back through getValue;
 * lookup never returns null.
 */
package com.alipay.android.app.template.view;

import android.text.TextUtils;

import com.taobao.verify.Verifier;

public enum DecorationType
{
    normal("normal"), line_through("line-through"), overline("overline"), underline(
        "underline");
    private String value;

    public String getValue () {
        return value;
    }

    private DecorationType(String value) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and falls back to normal, so null or "blink" gives
     * normal while "underline" gives underline.
     */
    public static DecorationType valuesOf (String value) {
        for (DecorationType decorationType : values()) {
            if (TextUtils.equals(value, decorationType.value)) {
                return decorationType;
            }
        }

        return DecorationType.normal;
    }
}
