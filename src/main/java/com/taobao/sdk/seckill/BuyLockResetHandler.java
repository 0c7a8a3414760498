/*
 * Handles result codes for the answer view. Every code first closes the mask and clears buyLock,
 * then goes on to the view's own handler if one is set; SERVER_BUSY also shows a toast first.
 */
package com.taobao.sdk.seckill;

class BuyLockResetHandler implements SeckillMessageHandler{
	
	final DetailSecKillAnswerView view;
	
	BuyLockResetHandler(DetailSecKillAnswerView v){
		view = v;
	}
	
	@Override
	public void handleMessage(int msg) {
		view.closeMask();
		view.buyLock = false;
		switch (msg) {
		case SeckillManager.SERVER_BUSY:
			view.showToast("小二很忙，系统很累，请稍后重试!");
			if(view.mSeckillMessageHandler!=null)
				view.mSeckillMessageHandler.handleMessage(msg);
			break;
		default:
			if(view.mSeckillMessageHandler!=null)
				view.mSeckillMessageHandler.handleMessage(msg);
			break;
		}
	}
	
}
