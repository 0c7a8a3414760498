/*
 * Handles the back event by first offering the back key to the detail controller's panels, and
 * closes the activity only if they don't take it.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.KeyEvent;

import com.taobao.android.detail.sdk.event.basic.GoBackEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 返回事件订阅者
 * 
 */
public class GoBackSubscriber implements EventSubscriber<GoBackEvent> {

	private ItemDetailActivity mActivity;
	
	public GoBackSubscriber(ItemDetailActivity activity) {
		mActivity = activity;
	}

	@Override
	public EventResult handleEvent(GoBackEvent event) {
		// The KeyEvent argument is null. When onPanelKeyDown returns false, finish ends the detail
		// screen.
		if(!mActivity.getController().onPanelKeyDown(KeyEvent.KEYCODE_BACK, null)){
			mActivity.finish();
		}
		// Returns null in both branches, unlike the other subscribers here, which return a
		// DetailEventResult.
		return null;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
