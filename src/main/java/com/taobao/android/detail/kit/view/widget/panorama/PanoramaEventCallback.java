/*
 * Handles a completed rotate-count event for a PanoramaView. It stores fileId, itemId and sellerId
 * from the event's bundle on the view, and fetches the current count from the server only when all
 * three are non-null and non-empty. Otherwise, or on an exception, the badge is hidden.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.os.Bundle;
import android.view.View;

import com.taobao.android.detail.sdk.event.result.ResultEvent;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

class PanoramaEventCallback implements EventCallback<EventResult> {
    final PanoramaView view;

    PanoramaEventCallback(PanoramaView view) {
        this.view = view;
    }

    @Override
    public void onEventComplete(EventResult result, EventSubscriber subscriber) {
        // The callback accepts any EventResult, but this cast requires a ResultEvent at run time.
        applyRotateEvent((ResultEvent) result,subscriber);
    }

    public void applyRotateEvent(ResultEvent result, EventSubscriber subscriber) {
        ResultEvent event = result;
        Bundle data = event.getData();
        view.fileId = data.getString("fileId");
        view.itemId = data.getString("itemId");
        view.sellerId = data.getString("sellerId");
        //刷新角标
        if (null == view.fileId || null == view.itemId || null == view.sellerId
            || "".equals(view.fileId) || "".equals(view.itemId) || "".equals(view.sellerId)) {
            view.mRotateCountTextView.setVisibility(View.GONE);
            // With incomplete ids the view is removed as a motion detector listener, so it stops
            // receiving motion callbacks; the GL variant clears a draw listener instead.
            view.mGEView.unregisterMotionDetectorListener(view);
        } else {
            //取得角标的次数
            view.getCurrentRotateCountNumberFromServer();
        }
    }

    @Override
    public void onEventException(EventSubscriber subscriber) {
        view.mRotateCountTextView.setVisibility(View.GONE);
    }
}
