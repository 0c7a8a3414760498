/*
 * Shows the message of a ShowToastEvent on the main thread as a centered JuToast. The toast's view
 * is a white-on-dark TextView built by createDisplayTextView.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.jui.toast.JuToast;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class MessageToastSubscriber implements EventSubscriber<com.taobao.ju.android.detail.event.ShowToastEvent>{
	public ItemDetailActivity mActivity;
	
	public MessageToastSubscriber(ItemDetailActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	@Override
	public EventResult handleEvent(com.taobao.ju.android.detail.event.ShowToastEvent event) {
		// A null or empty message is treated as handled without showing anything.
		if(TextUtils.isEmpty(event.msg)){
			return DetailEventResult.SUCCESS;
		}
		
		JuToast toast = new JuToast(mActivity);
		toast.setView(createDisplayTextView(mActivity, event.msg));
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return DetailEventResult.SUCCESS;
	}

	/**
	 * Builds the toast body: centered white text with 50 px horizontal padding on a
	 * semi-transparent black background, and a minimum height of 100 dp.
	 */
	public static TextView createDisplayTextView(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tv.setPadding(50, 0, 50, 0);
		// Density turns dp into pixels. For example, at density 2.0 the minimum height becomes 200
		// px.
		final float scale = context.getResources().getDisplayMetrics().density;
		tv.setMinHeight((int) (100 * scale));
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(Color.parseColor("#dd000000"));
		return tv;
	}
}
