/*
 * Turns long horizontal drags over a playing video into jumps between video anchors. onScroll
 * looks up the sub-item at the multimedia model's current index. It acts only when that sub-item
 * is a VideoViewModel whose player reports state 1 and the drag spans more than 200 pixels along
 * x. A rightward drag then moves one anchor back and a leftward drag one anchor forward, counted
 * from the indicator bar's position, and the event is consumed. Every other scroll sets the
 * jump-back flag and falls through to the default handler, and onFling simply defers to the
 * superclass.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.android.detail.kit.container.SubItemViewModel;
import com.taobao.android.detail.kit.subitem.VideoViewModel;
import com.taobao.avplayer.DWInstance;

class ExGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GalleryViewModelEx owner;

    ExGestureListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        VideoViewModel videoViewModel = null;
        SubItemViewModel currentSubItemViewModel = null;
        // The bounds check keeps a negative or stale currentIndex from throwing. When the index is
        // out of range there is no sub-item, so the scroll falls through.
        if (owner.mMultiMediaModel.currentIndex >= 0 && owner.mMultiMediaModel.currentIndex < owner.mSubItemViewModels.size()) {
            currentSubItemViewModel = (SubItemViewModel) owner.mSubItemViewModels.get(owner.mMultiMediaModel.currentIndex);
        }

        if (currentSubItemViewModel != null && currentSubItemViewModel instanceof VideoViewModel) {
            videoViewModel = (VideoViewModel) currentSubItemViewModel;
        }
        if (videoViewModel != null) {
            DWInstance dwInstance = videoViewModel.getDwInstance();
            // state 1: video is playing
            if (dwInstance != null && dwInstance.getVideoState() == 1) {
                // Example: the bar is at anchor 2 and the drag goes from x=500 to x=250. The
                // distance of 250 is over 200 and the drag is leftward, so the jump goes to anchor
                // 3. A 150-pixel drag causes no jump.
                int index = owner.mIndicatorBar.getCurrrentPosition();
                boolean behindPrePlayPause = true;
                if (Math.abs(e2.getX() - e1.getX()) > 200) {
                    if (e2.getX() > e1.getX()) {
                        //从左往右滑
                        owner.jumpToVideoAnchor(--index, true, behindPrePlayPause);
                        return true;
                    } else if (e2.getX() < e1.getX()) {
                        //从右往左滑
                        if (dwInstance.getVideoState() != 1) {
                            owner.jumpToImageArea();
                        } else {
                            owner.jumpToVideoAnchor(++index, true, behindPrePlayPause);
                        }
                        return true;
                    }
                }
            }
        }
        // Reached only when no jump happened. Setting the flag allows ExVideoPageChangedListener
        // to restore the last anchor when page 0 shows again.
        owner.mNeedToJumpBackToLast = true;
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
