/*
 * Supplies the purchase page's misc view holders and list adapter through static injection. Id 1
 * gives an ActionBarHolder, id 2 a BottomBarHolder, and any other id null. getAdapter returns a
 * PurchaseExtAdapter so address rows use the app's own holder.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.ju.android.jutrade.ext.PurchaseExtAdapter;
import com.taobao.ju.android.jutrade.view.ActionBarHolder;
import com.taobao.ju.android.jutrade.view.BottomBarHolder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade.class)
public class ViewInterceptorProvider implements ViewInterceptor {
    /**
     * Callers must handle null, since both unknown ids and a failing action bar constructor return
     * it. A new holder is built on every call.
     */
    @Override
    public com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder getMiscViewHolder(Context context, int id) {
        com.taobao.tao.purchase.ui.widget.BaseView viewHolder = null;
        switch (id) {
            case 1:
                try {
                    viewHolder = new ActionBarHolder(context);
                } catch (Throwable e) {
                    // no action bar holder is returned on failure
                }
                break;
            case 2:
                viewHolder = new BottomBarHolder(context);
                break;
        }

        return viewHolder;
    }

    @Override
    public PurchaseAdapter getAdapter(Context context) {
        return new PurchaseExtAdapter(context);
    }
}
