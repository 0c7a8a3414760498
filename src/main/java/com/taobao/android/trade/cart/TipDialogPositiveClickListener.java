/*
 * Confirm handler for a CartFragment's tip dialog. It always dismisses mTipDialog. For a positive
 * type it issues request 702 with an empty map.
 */
package com.taobao.android.trade.cart;

import android.view.View;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.HashMap;

class TipDialogPositiveClickListener implements View.OnClickListener {

    final CartFragment fragment;
    final int type;
    final ItemComponent ui;

    TipDialogPositiveClickListener(CartFragment cartFragment, int i, ItemComponent itemcomponent) {
        fragment = cartFragment;
        type = i;
        ui = itemcomponent;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view) {
        fragment.mTipDialog.dismiss();
        // A type of 0 or below only closes the dialog. Type 1 also records ui as
        // mToDeleteItemComponent before the request. Type 2, for example, sends the request
        // without setting it.
        if (type > 0) {
            if (type == 1)
                fragment.mToDeleteItemComponent = ui;
            HashMap hashmap = new HashMap();
            fragment.request(702, hashmap);
        }
    }
}
