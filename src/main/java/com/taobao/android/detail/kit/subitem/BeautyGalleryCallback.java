/*
 * Gallery callback that logs a beauty-view click with the context of the given
 * DivaBeautyViewModel, which passes it in when it sets up the container's click listener.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.android.detail.kit.container.biz.GalleryViewModel;
import com.taobao.android.detail.kit.market.ActionTracker;

class BeautyGalleryCallback implements GalleryViewModel.GalleryUtilCallback {
    final DivaBeautyViewModel viewModel;

    BeautyGalleryCallback(DivaBeautyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callback() {
        ActionTracker.trackClickBeauty(this.viewModel.context);
    }
}
