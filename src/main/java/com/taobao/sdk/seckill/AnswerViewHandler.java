/*
 * Performs UI actions for a DetailSecKillAnswerView on the given Looper, keyed by Message.what: 3
 * and 2 show and hide progress, 1 hides progress and shows msg.obj in a toast, 4 clears buyLock
 * and forwards LOGIN, 5 turns the submit button into a retry control.
 */
package com.taobao.sdk.seckill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class AnswerViewHandler extends Handler{
	
	final DetailSecKillAnswerView view;
	
	AnswerViewHandler(DetailSecKillAnswerView v,Looper l){
		super(l);
		view = v;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// The base dispatch runs first, so any callback or handleMessage sees the message before
		// this switch acts on it.
		super.dispatchMessage(msg);
        switch (msg.what) {
	        case 3: // show progress
	        	view.showProgress();
	            break;
	        case 2: // hide progress
	        	view.hideProgress();
	            break;
	        case 1: // show toast with msg.obj
	        	view.hideProgress();
	        	// The toast is built once and reused, so later messages replace its text.
	        	if (null == view.theToast) {
	                view.theToast = Toast.makeText(view.getContext(), "", 3000);
	            }
	        	view.theToast.setText(String.valueOf(msg.obj));
	        	view.theToast.show();
	        	view.once = false;
	            break;
	        case 4: // unlock buying and forward login
	        	view.buyLock = false;
	        	if(view.mSeckillMessageHandler!=null)
	        		view.mSeckillMessageHandler.handleMessage(SeckillManager.LOGIN);
	            break;
	        case 5: // show retry button
	        	view.submitAnswer.setVisibility(View.VISIBLE);
	        	view.submitAnswer.setOnClickListener(new RetryClickListener(this));
	        break;
	        default:
	            break;
        }
    }
	
}
