/*
 * Cancel handler for a CartFragment's clean-tip dialog. It only dismisses mCleanTipDialog and
 * sends no request.
 */
package com.taobao.android.trade.cart;

import android.view.View;

import com.taobao.verify.Verifier;

class CleanTipNegativeClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CleanTipNegativeClickListener(CartFragment cartFragment) {
        fragment = cartFragment;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view) {
        fragment.mCleanTipDialog.dismiss();
    }
}
