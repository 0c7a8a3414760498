/*
 * Plugs an app-specific holder into the purchase list. Rows whose view type is the address type
 * get a new DefaultHolder, and every other row falls through to PurchaseAdapter's own holder
 * choice. ViewInterceptorProvider hands this adapter to the purchase module.
 */
package com.taobao.ju.android.jutrade.ext;

import android.content.Context;

import com.taobao.android.purchase.kit.view.PurchaseViewType;
import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.ju.android.jutrade.view.DefaultHolder;

public class PurchaseExtAdapter extends PurchaseAdapter {
    public PurchaseExtAdapter(Context context) {
        super(context);
    }

    @Override
    public PurchaseViewHolder getViewHolder(int position) {
        // the address view type (9) is served by the app's own holder
        if (getItemViewType(position) == PurchaseViewType.ADDRESS) {
            return new DefaultHolder(context);
        }
        return super.getViewHolder(position);
    }
}
