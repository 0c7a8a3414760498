/*
 * Confirm handler for the clean-tip dialog. It closes the dialog, sets mIsCleanInvalidGoods, and
 * issues fragment request 702 with an empty parameter map.
 */
package com.taobao.android.trade.cart;

import android.view.View;

import com.taobao.verify.Verifier;

import java.util.HashMap;

class CleanTipPositiveClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CleanTipPositiveClickListener(CartFragment cartFragment) {
        fragment = cartFragment;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view) {
        fragment.mCleanTipDialog.dismiss();
        HashMap hashmap = new HashMap();
        // The flag is set before the request, so it already reads true while request() runs.
        fragment.mIsCleanInvalidGoods = true;
        fragment.request(702, hashmap);
    }
}
