/*
 * Handles a tap on a big picture in the Ex gallery. It tracks the click with its index, pops the
 * multimedia view through the owning context's GalleryViewModelEx, and then runs the optional
 * callback.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;

class ExBigPicClickListener implements View.OnClickListener {
        final GalleryViewModelEx.ExBigPicContext owner;

        final int index;

        final GalleryViewModel.GalleryUtilCallback callback;


        ExBigPicClickListener(GalleryViewModelEx.ExBigPicContext a1, int i, GalleryViewModel.GalleryUtilCallback galleryUtilCallback) {
            owner = a1;
            index = i;
            callback = galleryUtilCallback;
        }

        @Override
        public void onClick(View v) {
            // Unlike BigPicClickListener, the tracking call also passes the owner's multimedia
            // model.
            ActionTracker.trackClickBigPic(owner.galleryViewModel.mContext, index, owner.galleryViewModel.mMultiMediaModel);
            owner.galleryViewModel.popMultiMedia(false);
            if (callback != null) {
                callback.callback();
            }
        }
    }
