/*
 * Gives ScrollContent a directly usable type that adds nothing: both constructors pass their
 * arguments straight to ScrollContent, so all scrolling behavior comes from that base class.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.ju.android.compat.ui.scroll.base.ScrollContent;

/**
 * 可滚动内容框
 * <p/>
 * 继承自
 * <code>ScrollContent</code>
 *
 */
public class SimpleScrollContent extends ScrollContent {
    public SimpleScrollContent(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * defStyle goes to the base class unchanged.
     */
    public SimpleScrollContent(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
