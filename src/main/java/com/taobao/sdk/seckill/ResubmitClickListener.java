package com.taobao.sdk.seckill;

import android.view.View;

/**
 * Retries the order from the resubmit button. It clears buyLock so submitOrder can proceed and
 * hides the button while that runs.
 */
class ResubmitClickListener implements View.OnClickListener {
    final UiMessageHandler handler;
    ResubmitClickListener(UiMessageHandler h){
        handler = h;
    }

    @Override
    public void onClick(View v) {
        handler.view.buyLock = false;
        handler.view.submitAnswer.setVisibility(View.INVISIBLE);
        handler.view.submitOrder();
    }
}
