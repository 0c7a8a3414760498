package com.ali.user.mobile.common.api;

import com.taobao.verify.Verifier;

/**
 * A plain holder. Both fields are 0 until a caller sets them.
 */
public class TextStyle {
    /**
     * 字号
     */
    public int textSize;

    /**
     * 字体颜色
     */
    public int textColor;

    public TextStyle() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
