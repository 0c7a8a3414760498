/*
 * Handles a stock-check result code. It closes the mask, shows a toast for busy, sold-out or
 * SKU-sold-out results and starts the purchase on CREATE_ORDER. It then forwards the code to the
 * view's outer handler and hides the resubmit button.
 */
package com.taobao.sdk.seckill;

import android.view.View;

class BuyResultHandler implements SeckillMessageHandler {
    final String itemId;
    final DetailSecKillAnswerView view;
    BuyResultHandler(DetailSecKillAnswerView view, String itemId){
        this.view = view;
        this.itemId = itemId;
    }

    @Override
    public void handleMessage(int result) {
        view.closeMask();
        switch (result){
            // STOCK_RESUBMIT returns early, so it skips the forwarding and the hiding below. Its
            // toast appears only while once is false, and message 5 makes the resubmit button
            // visible.
            case SeckillManager.STOCK_RESUBMIT:
                if(!view.once) {
                    view.showToast("亲, 人多拥挤请立即秒杀!");
                }
                // message 5 shows the resubmit button
                view.mHandler.sendEmptyMessage(5);
                return;
            case SeckillManager.SERVER_BUSY:
                view.showToast("小二很忙，系统很累，请稍后重试!");
                break;
            case SeckillManager.SECKILL_TIME_SKU_END:
                view.showToast("该组合已秒完，请重新选择!");

                break;
            case SeckillManager.SECKILL_TIME_END:
                view.showToast("该宝贝已秒完!");
                break;
            case SeckillManager.CREATE_ORDER:
                view.buy(itemId);
                break;

            default:
                break;
        }
        if(view.mSeckillMessageHandler!=null){
            view.mSeckillMessageHandler.handleMessage(result);
        }
        if(view.submitAnswer!=null){
            view.submitAnswer.setVisibility(View.GONE);
        }
    }
}
