/*
 * Add-to-cart click handler for VideoViewModel: it pauses the player and its controller when a
 * player exists, then posts a BottomBarAddCartEvent and logs the click with the item's parent
 * model.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.misc.BottomBarAddCartEvent;
import com.taobao.android.trade.event.EventCenter;

class VideoAddCartClickListener implements View.OnClickListener {
    final VideoViewModel viewModel;

    VideoAddCartClickListener(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.videoPlayer != null) {
            viewModel.videoPlayer.pauseVideo();
            viewModel.playerController.onPause();
        }
        BottomBarAddCartEvent e = new BottomBarAddCartEvent();
        EventCenter.post(viewModel.context, e);
        ActionTracker.trackBlacklightClickAddCartButton(viewModel.context,viewModel.itemModel.parentModel);
    }
}
