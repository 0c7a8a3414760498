/*
 * Reacts to the regular indicator bar of a GalleryViewModelEx. Picking an anchor jumps the video
 * to that anchor, and the extra button sends the view to the image area after a tracking call.
 * onIndicatorIndexChange also keeps the black-light bar on the same index and returns the index it
 * was given.
 */
package com.taobao.android.detail.kit.container.biz;

import android.widget.Button;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.subitem.VideoViewModel;
import com.taobao.android.detail.kit.view.widget.main.IndicatorBar;

class ExIndicatorClickListener implements IndicatorBar.IndicatorBarClickListener {
    final GalleryViewModelEx owner;

    ExIndicatorClickListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public int onIndicatorIndexChange(int currentIndex, int nextIndex) {
        // Clearing the flag stops ExVideoPageChangedListener from overriding this chosen anchor
        // with the last saved one.
        owner.mNeedToJumpBackToLast = false;
        owner.jumpToVideoAnchor(nextIndex, false);
        VideoViewModel videoViewModel = owner.getVideoViewModel();
        // This runs only when the extra button is selected and a player exists. It shows the video
        // controller and, outside popup mode, sets the bar's bottom margin to the controller's
        // normal height.
        if (owner.mIndicatorBar.getExtraButtonSelected() && videoViewModel != null && videoViewModel.getDwInstance() != null) {
            videoViewModel.getDwInstance().showController();
            if (!owner.mIndicatorBar.getIsPopupMode()) {
                int normalControllerHeight = videoViewModel.getNormalControllerHeight();
                owner.mIndicatorBar.setBottomMarginByPixel(normalControllerHeight);
            }
        }
        // The black-light bar may be absent here, so it is synced only when present.
        if (owner.mBlackLightIndicatorBar != null)
            owner.mBlackLightIndicatorBar.setCurrentPosition(nextIndex);
        return nextIndex;
    }

    @Override
    public void onExtraButtonClick(Button button, boolean isSegmentSelected) {
        ActionTracker.trackClickVDPic(owner.mContext, owner.mMultiMediaModel);
        owner.jumpToImageArea();
    }
}
