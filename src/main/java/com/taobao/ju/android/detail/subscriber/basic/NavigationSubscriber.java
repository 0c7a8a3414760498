/*
 * Handles UrlNavigationEvent by opening the event's URL from the current detail activity, taken
 * from DetailActivityCache rather than from a constructor argument. When the event carries a track
 * name, a control click is recorded before navigating. A null or empty URL returns FAILURE with
 * nothing tracked.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.config.TrackHelper;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 处理Url跳转事件
 */

public class NavigationSubscriber implements EventSubscriber<UrlNavigationEvent> {

    @Override
    public EventResult handleEvent(UrlNavigationEvent event) {
        if (TextUtils.isEmpty(event.url)) {
            return DetailEventResult.FAILURE;
        } else {
            if (!TextUtils.isEmpty(event.trackName)) {
                // DetailActivityCache.getCurrent() is not null-checked here or below, so a current
                // entry must exist whenever a URL is present.
                TrackHelper.ctrlClicked(DetailActivityCache.getCurrent().detailActivity, event.trackName, event.trackParams);
            }
            ItemDetailActivity activity = DetailActivityCache.getCurrent().detailActivity;
            // Without native parameters the two-argument form is used; otherwise they are passed
            // along with the URL.
            if (event.nativeParams == null) {
                NavUtils.navigateTo(activity, event.url);
            } else {
                NavUtils.navigateTo(activity, event.url, event.nativeParams);
            }
            return DetailEventResult.SUCCESS;
        }
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
