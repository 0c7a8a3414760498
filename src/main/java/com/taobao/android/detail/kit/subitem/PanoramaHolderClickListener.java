/*
 * Click handler set on the full-screen panorama view's holder view; it closes the gallery popup
 * through the shared media utils.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

class PanoramaHolderClickListener implements View.OnClickListener {
    final PanoramaViewModel viewModel;

    PanoramaHolderClickListener(PanoramaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.viewModel.mediaUtils.dismissGalleryPopupWindow(this.viewModel.model.parentModel);
    }
}
