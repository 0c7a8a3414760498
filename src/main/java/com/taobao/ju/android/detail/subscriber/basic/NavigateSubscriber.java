/*
 * Opens the url carried by an OpenUrlEvent. It holds no activity of its own; instead it takes the
 * current ItemDetailActivity from DetailActivityCache at event time, for both tracking and
 * navigation. A click is tracked only when the event names one, and native params are passed on
 * only when present.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.ControlTracker;
import com.taobao.android.detail.protocol.adapter.NavigatorAdapter;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class NavigateSubscriber implements EventSubscriber<OpenUrlEvent> {
    @Override
    public EventResult handleEvent(OpenUrlEvent event) {

        // A null or empty url returns FAILURE before any tracking or lookup happens.
        if(TextUtils.isEmpty(event.url)){
            return EventResultCode.FAILURE;
        }

        // trackParams are passed as they are, whatever their contents.
        if(!TextUtils.isEmpty(event.trackName)){
            ControlTracker.ctrlClicked(DetailActivityCache.getCurrent().detailActivity, event.trackName, event.trackParams);
        }

        ItemDetailActivity activity = DetailActivityCache.getCurrent().detailActivity;

        // Null nativeParams selects the two-argument navigateTo; otherwise the params are
        // forwarded.
        if(event.nativeParams == null){
            NavigatorAdapter.navigateTo(activity,event.url);
        }else{
            NavigatorAdapter.navigateTo(activity,event.url,event.nativeParams);
        }

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
