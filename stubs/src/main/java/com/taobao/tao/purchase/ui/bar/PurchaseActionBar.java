// Stand-in for the purchase kit's action-bar base of another generation (com.taobao.tao.purchase.ui.bar.PurchaseActionBar):
// a page view holder that inflates its bar into the page's container; the page's activity takes the back taps.
package com.taobao.tao.purchase.ui.bar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.PurchaseCoreActivity;

public abstract class PurchaseActionBar extends PurchaseViewHolder {

    public PurchaseCoreActivity activity;

    public ViewGroup container;

    public PurchaseActionBar(Context context) {
        super(context);
        activity = (PurchaseCoreActivity) context;
    }

    protected abstract View inflateView();

    @Override
    protected View makeView() {
        return inflateView();
    }
}
