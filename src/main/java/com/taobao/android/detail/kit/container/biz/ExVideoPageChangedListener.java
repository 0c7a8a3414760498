/*
 * Second page-change listener for the Ex gallery, handling the video-related indicator chrome.
 * Page 0 is the video page: returning there can restore both indicator bars to their last saved
 * anchor. Moving to a later page, when there are more than two child models, selects the extra
 * button. The listener then sets the indicator bar's bottom margin by mode and player state,
 * re-arms the jump-back flag, and shows or hides the picture counter.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.taobao.android.detail.kit.subitem.VideoViewModel;
import com.taobao.android.detail.protocol.utils.CommonUtils;

class ExVideoPageChangedListener implements RecyclerViewPager.OnPageChangedListener {
    final GalleryViewModelEx owner;

    ExVideoPageChangedListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public void OnPageChanged(int i, int i1) {
        VideoViewModel videoViewModel = owner.getVideoViewModel();
        // The restore runs only if no indicator choice has cleared the flag since the last page
        // change, and only when every object it touches is non-null.
        if (i1 == 0) {//图文滑回来
            if (videoViewModel != null && videoViewModel.getDwInstance() != null && owner.mIndicatorBar != null
                    && owner.mBlackLightIndicatorBar != null && owner.mNeedToJumpBackToLast) {
                int lastSurfaceIndex = owner.mIndicatorBar.getLastPosition();
                owner.mIndicatorBar.setCurrentPosition(lastSurfaceIndex);
                owner.mBlackLightIndicatorBar.setCurrentPosition(lastSurfaceIndex);
            }
        } else if (owner.mMultiMediaModel.childModels.size() > 2) {
            owner.mIndicatorBar.setExtraButtonSelected(true);
            owner.mIndicatorBar.setBottomMarginByPixel(CommonUtils.SIZE_16);
            owner.mBlackLightIndicatorBar.setExtraButtonSelected(true);
        }
        //pop弹出特殊控制
        if (owner.mMultiMediaModel != null) {
            // In inline mode on page 0, a player in state 2 or 1 shows its controller and lifts
            // the bar by the controller height. Any other state uses SIZE_16.
            if (!owner.mMultiMediaModel.isPopupMode) {
                if (i1 == 0) {
                    if (videoViewModel != null && videoViewModel.getDwInstance() != null && owner.mIndicatorBar != null) {
                        if (videoViewModel.getDwInstance().getVideoState() == 2 || videoViewModel.getDwInstance().getVideoState() == 1) {
                            videoViewModel.getDwInstance().showController();
                            int normalControllerHeight = videoViewModel.getNormalControllerHeight();
                            owner.mIndicatorBar.setBottomMarginByPixel(normalControllerHeight);
                        } else
                            owner.mIndicatorBar.setBottomMarginByPixel(CommonUtils.SIZE_16);
                    }
                } else {
                    owner.mIndicatorBar.setBottomMarginByPixel(CommonUtils.SIZE_16);
                }
            } else {//pop模式，indicator不顶
                // Popup mode always uses the fixed SIZE_28 margin, whatever the page or player
                // state.
                owner.mIndicatorBar.setBottomMarginByPixel(CommonUtils.SIZE_28);
            }
        }
        // The flag is re-armed after every change, so only an indicator choice made between
        // changes can suppress the next restore.
        owner.mNeedToJumpBackToLast = true;
        if (owner.hasVideo() && i1 == 0) {
            if (owner.mMultiMediaModel.isPopupMode) {
                owner.BlacklightDuration(3);
            }
            owner.mIndicatorBar.setPicIndexTextVisibility(View.INVISIBLE);
        } else if (owner.mMultiMediaModel.childModels.size() > 2) {
            // With a video, page i1 is picture i1 out of size minus 2. Without one, it is picture
            // i1+1 out of size minus 1. For example, size 6 with a video on page 3 shows 3 of 4.
            int index = owner.hasVideo() ? i1 : (i1 + 1);
            int total = owner.hasVideo() ? (owner.mMultiMediaModel.size - 2) : (owner.mMultiMediaModel.size - 1);
            // An index past the total leaves the counter text and its visibility unchanged.
            if (index <= total) {
                owner.mIndicatorBar.setPicIndexText(index, total);
                owner.mIndicatorBar.setPicIndexTextVisibility(View.VISIBLE);
            }
        }
    }
}
