/*
 * Click listener that asks the view model's MultiMediaUtils parent to dismiss the gallery popup
 * for the parent model; render installs it in popup mode.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

class BeautyPopupCloseListener implements View.OnClickListener {
    final DivaBeautyViewModel viewModel;

    BeautyPopupCloseListener(DivaBeautyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        this.viewModel.multiMediaParent.dismissGalleryPopupWindow(this.viewModel.model.parentModel);
    }
}
