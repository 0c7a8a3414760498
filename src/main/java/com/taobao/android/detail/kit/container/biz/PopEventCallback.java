/*
 * Callback for the pop event of a GalleryViewModel. It logs on completion and, when built with the
 * reset flag, scrolls the gallery and index view back to position 0. Event failures are ignored.
 */
package com.taobao.android.detail.kit.container.biz;

import android.util.Log;

import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

class PopEventCallback implements EventCallback<EventResult> {
    final GalleryViewModel owner;

    final boolean resetToFirst;


    PopEventCallback(GalleryViewModel model, boolean z) {
        owner = model;
        resetToFirst = z;
    }

    @Override
    public void onEventComplete(EventResult eventResult, EventSubscriber subscriber) {
        Log.e("GALLERY_VIEW_MODEL", "pop onEventComplete: ");
        // Unlike ExPopEventCallback, no indicator bars or currentIndex are touched here.
        if (resetToFirst) {
            owner.mGalleyView.scrollToPosition(0);
            owner.mIndexView.setSelectedIndex(0);
        }
    }

    @Override
    public void onEventException(EventSubscriber subscriber) {

    }
}
