/*
 * A FrameLayout subtype adding no behavior; both constructors forward unchanged, and with no
 * Context-only constructor it is built with attributes, as layout inflation does.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ItemListLayout extends FrameLayout {

    /**
     * Constructor used when inflating from layout XML.
     */
    public ItemListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ItemListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
