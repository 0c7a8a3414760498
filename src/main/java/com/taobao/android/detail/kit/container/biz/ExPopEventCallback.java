/*
 * Callback for the pop event of a GalleryViewModelEx. On completion it logs, and if it was built
 * with the reset flag it rewinds the gallery to its first picture. It then re-syncs the index
 * view, both indicator bars and the picture counter. Event failures are ignored.
 */
package com.taobao.android.detail.kit.container.biz;

import android.util.Log;

import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;

class ExPopEventCallback implements EventCallback<EventResult> {
    final GalleryViewModelEx owner;

    final boolean resetToFirst;


    ExPopEventCallback(GalleryViewModelEx ex, boolean z) {
        owner = ex;
        resetToFirst = z;
    }

    @Override
    public void onEventComplete(EventResult eventResult, EventSubscriber subscriber) {
        Log.e("GALLERY_VIEW_MODEL", "pop onEventComplete: ");
        // Without the reset flag, the callback only logs and leaves the gallery where it is.
        if (resetToFirst) {
            if (owner.mMultiMediaModel != null) {
                owner.mMultiMediaModel.currentIndex = 0;
            }
            owner.mGalleyView.scrollToPosition(0);
            owner.mIndexView.setSelectedIndex(0);

            int index = owner.mIndicatorBar.getLastPosition();
            // Clamps the saved position to the last anchor. With 3 anchors, a saved 5 becomes 2,
            // while a saved 1 stays 1.
            index = (index >= owner.mIndicatorBar.getTotalAnchorNum()) ? owner.mIndicatorBar.getTotalAnchorNum() - 1 : index;
            owner.mIndicatorBar.setCurrentPosition(index);
            // The picture counter restarts at 1 out of the anchor total, matching the rewind to
            // position 0.
            owner.mIndicatorBar.setPicIndexText(1, owner.mIndicatorBar.getTotalAnchorNum());
            owner.judgeShowPicIndexOrNot();
            owner.mBlackLightIndicatorBar.setCurrentPosition(index);
        }
    }

    @Override
    public void onEventException(EventSubscriber subscriber) {

    }
}
