/*
 * Address holder that PurchaseExtAdapter serves for address rows. Its bindData only runs
 * AddressHolder's own binding.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;

public class DefaultHolder extends com.taobao.android.purchase.kit.view.holder.AddressHolder {

    public DefaultHolder(Context context) {
        super(context);
    }

    @Override
    public void bindData() {
        super.bindData();
    }
}
