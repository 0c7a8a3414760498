/*
 * Content view for the purchase page that keeps the inherited data binding unchanged.
 */
package com.taobao.ju.android.purchase.views;

import android.content.Context;

public class ContentView extends com.taobao.tao.purchase.ui.a.c {

    public ContentView(Context context) {
        super(context);
    }

    @Override
    public void bindData() {
        super.bindData();
    }
}
