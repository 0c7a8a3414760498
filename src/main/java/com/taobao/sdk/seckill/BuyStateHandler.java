/*
 * For any result, closes the mask and clears buyLock so another submit can start, then passes the
 * code to the view's outer handler. SERVER_BUSY also shows a busy toast first.
 */
package com.taobao.sdk.seckill;

class BuyStateHandler implements SeckillMessageHandler {
    final DetailSecKillAnswerView view;
    BuyStateHandler(DetailSecKillAnswerView view){
        this.view = view;
    }

    @Override
    public void handleMessage(int result) {
        view.closeMask();
        view.buyLock = false;
        switch (result){
            case SeckillManager.SERVER_BUSY:
                view.showToast("小二很忙，系统很累，请稍后重试!");
                if(view.mSeckillMessageHandler!=null){
                    view.mSeckillMessageHandler.handleMessage(result);
                }
                break;
            default:
                if(view.mSeckillMessageHandler!=null){
                    view.mSeckillMessageHandler.handleMessage(result);
                }
                break;
        }

    }
}
