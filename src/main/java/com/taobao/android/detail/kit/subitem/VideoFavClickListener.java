/*
 * Favorite button handler for VideoViewModel. It logs an add click when collectState is NORMAL and
 * a cancel click otherwise, then calls updateFavorite with the same NORMAL test that chose which
 * event to log.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.params.CollectionParams;

class VideoFavClickListener implements View.OnClickListener {
    final VideoViewModel viewModel;

    VideoFavClickListener(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (CollectionParams.NORMAL == this.viewModel.collectState) {
            ActionTracker.trackBlacklightClickAddToFavButton(this.viewModel.context,this.viewModel.itemModel.parentModel);
        } else {
            ActionTracker.trackBlacklightClickCancelFavButton(this.viewModel.context,this.viewModel.itemModel.parentModel);
        }
        this.viewModel.updateFavorite(this.viewModel.collectState == CollectionParams.NORMAL);
    }
}
