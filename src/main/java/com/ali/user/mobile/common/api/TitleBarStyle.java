package com.ali.user.mobile.common.api;

import com.taobao.verify.Verifier;

/**
 * A plain holder. Both fields are 0 until a caller sets them.
 */
public class TitleBarStyle {
    /**
     * 标题栏背景颜色
     */
    public int background;

    /**
     * 标题栏高度
     */
    public int height;

    public TitleBarStyle() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
