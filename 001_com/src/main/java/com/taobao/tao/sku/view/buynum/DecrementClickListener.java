/*
 * Forwards taps on the buy-number minus button to the presenter held by the view, and does nothing
 * while that view has no presenter.
 */
package com.taobao.tao.sku.view.buynum;

import android.view.View;

import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.verify.Verifier;

class DecrementClickListener
        implements View.OnClickListener {
    final BuyNumViewImpl buyNumView;

    DecrementClickListener(BuyNumViewImpl paramBuyNumViewImpl) {
        this.buyNumView = paramBuyNumViewImpl;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View paramView) {
        // The presenter is read at click time rather than captured in the constructor, so a
        // presenter set after the listener is attached still receives the tap.
        if (buyNumView.presenter != null)
            ((IBuyNumPresenter) buyNumView.presenter).onDecrementBtnClicked();
    }
}
