/*
 * Forwards plus clicks from BuyNumView to its presenter, reading the presenter at click time and
 * ignoring clicks while none is set.
 */
package com.taobao.tao.sku.view.buynum;

import android.view.View;

/**
 * 点击加号按钮监听类
 */
class IncrementClickListener implements View.OnClickListener {

    final BuyNumView buyNumView;

    IncrementClickListener(BuyNumView buyNumView) {
        this.buyNumView = buyNumView;
    }

    @Override
    public void onClick(View v) {
        if(buyNumView.presenter != null){
            buyNumView.presenter.onIncrementBtnClicked();
        }
    }
}
