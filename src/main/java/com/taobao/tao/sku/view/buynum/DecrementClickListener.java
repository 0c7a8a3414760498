/*
 * Forwards minus clicks from BuyNumView to its presenter, reading the presenter at click time and
 * ignoring clicks while none is set.
 */
package com.taobao.tao.sku.view.buynum;

import android.view.View;

/**
 * 点击减号按钮监听类
 */
class DecrementClickListener implements View.OnClickListener {

    final BuyNumView buyNumView;

    DecrementClickListener(BuyNumView buyNumView) {
        this.buyNumView = buyNumView;
    }

    @Override
    public void onClick(View v) {
        if(buyNumView.presenter != null){
            buyNumView.presenter.onDecrementBtnClicked();
        }
    }
}
