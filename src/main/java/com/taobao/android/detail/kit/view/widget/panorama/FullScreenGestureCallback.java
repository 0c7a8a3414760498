/*
 * Event callback that reports a user's manual panorama drag. On completion it casts the result to
 * ResultEvent, reads itemId from the event's data bundle and passes it, with the full-screen
 * view's context, to ActionTracker.trackMovePanoramaByGesture; exceptions trigger nothing.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.os.Bundle;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.result.ResultEvent;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

class FullScreenGestureCallback implements EventCallback<ResultEvent> {
    final FullScreenGLPanoramaView view;

    FullScreenGestureCallback(FullScreenGLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void onEventComplete(EventResult result, EventSubscriber subscriber) {
        trackGestureEvent((ResultEvent) result,subscriber);
    }

    public void trackGestureEvent(ResultEvent result, EventSubscriber subscriber) {
        // 上报用户手动全景滑动数据
        Bundle data = result.getData();
        // getString returns null when the bundle has no itemId, and that null goes to the tracker
        // as is.
        String itemId = data.getString("itemId");
        ActionTracker.trackMovePanoramaByGesture(view.getContext(),itemId);
    }

    /**
     * A failed event produces no tracking call.
     */
    @Override
    public void onEventException(EventSubscriber subscriber) {
    }
}
