/*
 * Bridges timeline events from the video adapter to the video view model. Scroll distance and
 * playback progress are forwarded to its scroll listener, and a failed timeline request turns off
 * the video flow.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.adapter.optional.IDWVideoAdapter;

class TimelineCallback implements IDWVideoAdapter.onBlackLightTimelineCallback {
    final VideoViewModel viewModel;

    TimelineCallback(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // com.taobao.android.detail.protocol.adapter.optional.IDWVideoAdapter.onBlackLightTimelineCallback
    public void onTimelineScroll(int distance, int time) {
        // The scroll listener is optional; events that arrive while it is null are dropped.
        if (this.viewModel.scrollListener != null) {
            this.viewModel.scrollListener.onVerticalScroll(distance, time);
        }
    }

    @Override // com.taobao.android.detail.protocol.adapter.optional.IDWVideoAdapter.onBlackLightTimelineCallback
    public void onProgressChangedListener(int progress, int second, int secondPercent) {
        if (this.viewModel.scrollListener != null) {
            this.viewModel.scrollListener.onVideoProgressChanged(progress, second, secondPercent);
        }
    }

    @Override // com.taobao.android.detail.protocol.adapter.optional.IDWVideoAdapter.onBlackLightTimelineCallback
    public void onTimelineRequestFailure() {
        // needVideoFlow on the feature node is cleared before the video-detail display is tracked.
        this.viewModel.model.parentModel.nodeBundle.featureNode.needVideoFlow = false;
        ActionTracker.trackShowVideoDetail(this.viewModel.context, this.viewModel.model.parentModel);
    }
}
