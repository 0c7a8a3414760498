/*
 * Callback handed over with the panorama container's popup click listener; when invoked, it
 * records a panorama click for the view model's context and the item's index.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.container.biz.GalleryViewModel;

class PanoramaClickCallback implements GalleryViewModel.GalleryUtilCallback {
    final PanoramaViewModel viewModel;

    PanoramaClickCallback(PanoramaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // com.taobao.android.detail.kit.container.biz.GalleryViewModel.GalleryUtilCallback
    public void callback() {
        ActionTracker.trackClickPanorama(this.viewModel.context, this.viewModel.model.getIndex());
    }
}
