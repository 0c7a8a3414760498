/*
 * Shows a ShowToastEvent's message as a centred JuToast whose view is a white-on-dark TextView
 * built here. An empty or null message shows nothing, and both paths report SUCCESS.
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
import com.taobao.ju.android.detail.event.ShowToastEvent;

/**
 * 提示信息显示
 */
public class ToastSubscriber implements EventSubscriber<ShowToastEvent>{

	public ItemDetailActivity mActivity;

	public ToastSubscriber(ItemDetailActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public EventResult handleEvent(ShowToastEvent event) {
	    // TextUtils.isEmpty treats null and "" alike, so neither one produces a toast.
	    if (TextUtils.isEmpty(event.msg)) {
	    	return DetailEventResult.SUCCESS;
	    } else {
	        JuToast toast = new JuToast(mActivity);  
	        toast.setView(createDisplayTextView(mActivity,event.msg));
	        toast.setGravity(Gravity.CENTER, 0, 0);
	        toast.show();
		    return DetailEventResult.SUCCESS;
	    }
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}
	
	/**
	 * Padding is 50 raw pixels per side, while the minimum height is 100 dp converted to pixels,
	 * e.g. 200 px at density 2.0.
	 */
	public static TextView createDisplayTextView(Context context , String txt){
    	TextView textView = new TextView(context);
    	textView.setText(txt);
    	textView.setGravity(Gravity.CENTER);
    	textView.setPadding(50, 0, 50, 0);
    	textView.setMinHeight((int)(100 * context.getResources().getDisplayMetrics().density));
    	textView.setTextColor(Color.WHITE);
    	// #dd000000 is ARGB: black with a high but not full alpha, so the text sits on a mostly
    	// opaque dark box.
    	textView.setBackgroundColor(Color.parseColor("#dd000000"));
    	return textView;
    }

}
