/*
 * Click handler set on the full-screen panorama view itself; like the holder listener, it closes
 * the gallery popup for the parent model.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

class PanoramaViewClickListener implements View.OnClickListener {
    final PanoramaViewModel viewModel;

    PanoramaViewClickListener(PanoramaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.viewModel.mediaUtils.dismissGalleryPopupWindow(this.viewModel.model.parentModel);
    }
}
