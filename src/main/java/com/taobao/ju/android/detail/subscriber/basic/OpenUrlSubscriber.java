package com.taobao.ju.android.detail.subscriber.basic;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailActivityCache;

/**
 * 跳转URL点击订阅者
 * 
 */
public class OpenUrlSubscriber implements EventSubscriber<OpenUrlEvent> {

	/**
	 * Takes no constructor argument. Tracking and navigation both use the detail activity from
	 * DetailActivityCache.getCurrent() at the time of the event. A null or empty url fails before any
	 * tracking is sent.
	 */
	@Override
	public EventResult handleEvent(OpenUrlEvent event) {
		if (TextUtils.isEmpty(event.url)) {
			return DetailEventResult.FAILURE;
		}
		if (!TextUtils.isEmpty(event.trackName)) {
			TrackUtils.ctrlClicked(DetailActivityCache.getCurrent().detailActivity, event.trackName, event.trackParams);
		}
		Context context = DetailActivityCache.getCurrent().detailActivity;
		// A null nativeParams selects the two-argument navigateTo; otherwise the params are
		// forwarded.
		if (event.nativeParams == null) {
			NavUtils.navigateTo(context, event.url);
		} else {
		    NavUtils.navigateTo(context, event.url, event.nativeParams);
		}
		return DetailEventResult.SUCCESS;
	}
	
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
