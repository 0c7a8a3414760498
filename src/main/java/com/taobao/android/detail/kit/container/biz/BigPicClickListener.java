/*
 * Handles a tap on a big picture in the gallery. It records the click and the picture's index with
 * ActionTracker, then calls popMultiMedia(false) on the owning context's gallery view model, and
 * finally runs the callback if one was given.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

class BigPicClickListener implements View.OnClickListener {
        final GalleryViewModel.BigPicContext owner;

        final int index;

        final GalleryViewModel.GalleryUtilCallback callback;


        BigPicClickListener(GalleryViewModel.BigPicContext a1, int i, GalleryViewModel.GalleryUtilCallback galleryUtilCallback) {
            owner = a1;
            index = i;
            callback = galleryUtilCallback;
        }

        @Override
        public void onClick(View v) {
            ActionTracker.trackClickBigPic(owner.galleryViewModel.mContext, index);
            owner.galleryViewModel.popMultiMedia(false);
            // The callback is optional; when it is null, the click still does the tracking and the
            // pop.
            if (callback != null) {
                callback.callback();
            }
        }
    }
