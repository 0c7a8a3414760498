/*
 * Event callback that reacts to whether a minimized video exists: completion is routed to
 * onMinVideoEvent, and exceptions are ignored.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.android.detail.sdk.event.video.GallerySourceType;
import com.taobao.android.detail.sdk.event.video.MinVideoExistResult;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventSubscriber;

class MinVideoEventCallback implements EventCallback<MinVideoExistResult> {
    final VideoViewModel viewModel;

    MinVideoEventCallback(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // com.taobao.android.trade.event.EventCallback
    public void onEventComplete(MinVideoExistResult result, EventSubscriber eventSubscriber) {
        onMinVideoEvent(result, eventSubscriber);
    }

    @Override // com.taobao.android.trade.event.EventCallback
    public void onEventException(EventSubscriber subscriber) {
    }

    /**
     * With no min video and a live player, the video is paused, the popup gallery source is reset
     * to UNKNOWN and minVideoReady is left untouched. In every other case, including no min video
     * with a null player, minVideoReady becomes true.
     */
    public void onMinVideoEvent(MinVideoExistResult result, EventSubscriber subscriber) {
        if (!result.existMinVideo && this.viewModel.player != null) {
            this.viewModel.player.pauseVideo();
            this.viewModel.model.parentModel.popGallerySource = GallerySourceType.UNKNOWN;
            return;
        }
        this.viewModel.minVideoReady = true;
    }
}
