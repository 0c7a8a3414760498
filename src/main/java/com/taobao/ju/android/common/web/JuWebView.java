/*
 * A WVUCWebView subclass that adds nothing, offering the standard view constructors so it can be
 * created in code or inflated with attributes and a style.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.AttributeSet;

public class JuWebView extends WVUCWebView {
    public JuWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JuWebView(Context context) {
        super(context);
    }
}
