/*
 * Finishes the host activity once a result arrives, except on STOCK_RESUBMIT, where it returns so
 * the user can resubmit.
 */
package com.taobao.sdk.seckill;

class FinishOnResultHandler implements SeckillMessageHandler {
    final TaobaoDetailSeckillAnswerView view;
    FinishOnResultHandler(TaobaoDetailSeckillAnswerView view){
        this.view = view;
    }

    @Override
    public void handleMessage(int result) {
        switch (result) {
            case SeckillManager.STOCK_RESUBMIT:
                return;
            case SeckillManager.CREATE_ORDER:
                break;

            default:
                // Codes other than CREATE_ORDER go to the host adapter first. Any exception thrown
                // there, including a null adapter, is swallowed so finish() still runs.
                try {
                    SeckillManager
                            .getInstance()
                            .getApplicationInfoCallback()
                            .handleMessage(
                                    result);
                } catch (Exception e) {
                }
                break;
        }
        view.mActivity.finish();
    }
}
