/*
 * Click listener for the confirm button: each tap asks the activity's view builder to create the
 * order, with no check of the button's state.
 */
package com.taobao.tao.purchase.ui.views;

import android.view.View;

/**
 * BottomBarView click listener
 */
final class ConfirmClickListener implements View.OnClickListener {
    /**
     * object backed
     */
    final BottomBarView proxy;

    ConfirmClickListener(BottomBarView proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onClick(View v) {
        proxy.activity.viewBuilder.executeCreateOrder();
    }

}
