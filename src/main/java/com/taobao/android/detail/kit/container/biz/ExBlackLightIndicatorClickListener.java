/*
 * Listens to the black-light indicator bar of a GalleryViewModelEx. Choosing an anchor moves the
 * video to it, and the extra button sends the view to the image area after a tracking call.
 */
package com.taobao.android.detail.kit.container.biz;

import android.widget.TextView;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.view.widget.main.BlackLightIndicatorBar;

class ExBlackLightIndicatorClickListener implements BlackLightIndicatorBar.IndicatorBarClickListener {
    final GalleryViewModelEx owner;

    ExBlackLightIndicatorClickListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public int onIndicatorIndexChange(int currentIndex, int nextIndex) {
        // Clears the flag that ExVideoPageChangedListener checks before it restores both bars to
        // their last position when page 0 shows again.
        owner.mNeedToJumpBackToLast = false;
        // The nextIndex argument is not used here. The jump target is read back from the bar's own
        // current position, and that value is also returned.
        int index = owner.mBlackLightIndicatorBar.getCurrrentPosition();
        owner.jumpToVideoAnchor(index, true);
        return index;
    }

    @Override
    public void onExtraButtonClick(TextView button, boolean isSegmentSelected) {
        ActionTracker.trackClickVDPic(owner.mContext, owner.mMultiMediaModel);
        owner.jumpToImageArea();
    }
}
