/*
 * Supplies the purchase screen's custom views: a top or bottom bar holder chosen by a misc type
 * code, and the list adapter. It is registered statically against the purchase protocol's
 * injection target.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.ju.android.jutrade.ext.PurchaseExtAdapter;
import com.taobao.ju.android.jutrade.ui.JuBottomBar;
import com.taobao.ju.android.jutrade.ui.JuTopBar;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 定义交易界面一些全局性视图的提供接口
 */
@Implementation(injectType = InjectType.STATIC, target = com.taobao.android.purchase.protocol.inject.a.e.class)
public class PurchaseViewInterceptor implements ViewInterceptor {

    @Override
    public com.taobao.android.purchase.protocol.view.a.a getMiscViewHolder(Context context, int miscType) {
        // Stays null for any type other than 1 or 2, and the caller receives null.
        com.taobao.tao.purchase.ui.a.c miscHolder = null;
        switch (miscType) {
            case 1: // top bar
                // Any Throwable raised while building the top bar is swallowed, which leaves null
                // as the result.
                try {
                    miscHolder = new JuTopBar(context);
                } catch (Throwable e) {
                }
                break;
            case 2: // bottom bar
                miscHolder = new JuBottomBar(context);
                break;
        }
        return miscHolder;
    }

    @Override
    public PurchaseAdapter getAdapter(Context context) {
        // A new adapter is created on each call.
        return new PurchaseExtAdapter(context);
    }
}
