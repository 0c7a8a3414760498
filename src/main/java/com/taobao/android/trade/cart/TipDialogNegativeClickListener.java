/*
 * Cancel handler for a CartFragment's tip dialog. It only dismisses mTipDialog and sends no
 * request.
 */
package com.taobao.android.trade.cart;

import android.view.View;

import com.taobao.verify.Verifier;

class TipDialogNegativeClickListener implements View.OnClickListener {

    final CartFragment fragment;

    TipDialogNegativeClickListener(CartFragment cartFragment) {
        fragment = cartFragment;
        if (!Boolean.FALSE.booleanValue())
            return;
        String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view) {
        fragment.mTipDialog.dismiss();
    }
}
