/*
 * Cache-backed view whose bindData only defers to CacheView, adding no behavior of its own.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;

import com.taobao.android.purchase.kit.view.cache.CacheView;

public final class JuSimpleView extends CacheView {

    public JuSimpleView(Context context) {
        super(context);
    }

    @Override
    public final void bindData() {
        super.bindData();
    }

}
