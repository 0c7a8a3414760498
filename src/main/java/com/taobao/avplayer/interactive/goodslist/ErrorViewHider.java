/*
 * Hides the owner's error view; processError posts it to clear the message after a delay.
 */
package com.taobao.avplayer.interactive.goodslist;

import android.view.View;

class ErrorViewHider implements Runnable{

    final GoodsListInteractive owner;

    ErrorViewHider(GoodsListInteractive gi) {
        owner = gi;
    }

    @Override
    public void run() {
        owner.errorView.setVisibility(View.GONE);
    }
}
