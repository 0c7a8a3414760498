/*
 * Handles a completed rotate-count event for a GL panorama view. It copies fileId, itemId and
 * sellerId from the event's bundle onto the view. If any of the three is null or empty, it hides
 * the rotate-count badge and clears the GL view's draw listener; otherwise it asks the view to
 * fetch the current count from the server. An event exception also hides the badge.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.os.Bundle;
import android.view.View;

import com.taobao.android.detail.sdk.event.result.ResultEvent;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

class GLPanoramaEventCallback implements EventCallback<ResultEvent> {
    final BaseGLPanoramaView view;

    GLPanoramaEventCallback(BaseGLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void onEventComplete(EventResult result, EventSubscriber subscriber) {
        applyRotateEvent((ResultEvent) result, subscriber);
    }

    public void applyRotateEvent(ResultEvent result, EventSubscriber subscriber) {
        ResultEvent event = result;
        Bundle data = event.getData();
        // The fields are written before they are checked, so an incomplete event still overwrites
        // ids left by an earlier one.
        view.fileId = data.getString("fileId");
        view.itemId = data.getString("itemId");
        view.sellerId = data.getString("sellerId");
        //刷新角标
        if (null == view.fileId || null == view.itemId || null == view.sellerId
            || "".equals(view.fileId) || "".equals(view.itemId) || "".equals(view.sellerId)) {
            view.mRotateCountTextView.setVisibility(View.GONE);
            view.mGEView.setDrawListener(null);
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
