/*
 * Supplies Ju-specific views to the purchase module, a misc view holder chosen by position and the
 * list adapter, and is registered statically against ViewInterceptorFacade.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.ju.android.jutrade.ext.PurchaseExtAdapter;
import com.taobao.ju.android.jutrade.view.JuPurchaseActionbar;
import com.taobao.ju.android.jutrade.view.JuPurchaseBottombar;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.ui.views.BaseContentView;

@Implementation(injectType = InjectType.STATIC, target = ViewInterceptorFacade.class)
public class ViewProvider implements ViewInterceptor {

    @Override
    public PurchaseViewHolder getMiscViewHolder(Context context, int position) {
        BaseContentView ret = null;
        // Position 1 builds the action bar inside a catch-all, so any failure in its constructor
        // returns null; position 2 builds the bottom bar with no catch; any other position returns
        // null.
        switch (position) {
            case 1:
                try {
                    ret = new JuPurchaseActionbar(context);
                } catch (Throwable e) {
                }
                break;
            case 2:
                ret = new JuPurchaseBottombar(context);
                break;
        }
        return ret;
    }

    @Override
    public PurchaseAdapter getAdapter(Context context) {
        // A new adapter is built on every call; nothing is cached.
        return new PurchaseExtAdapter(context);
    }

}
