/*
 * Click listener for SKU swatches that loads the SkuItem stored in the tapped view's tag into the
 * beauty effect.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;

class BeautySkuClickListener implements View.OnClickListener {
    final DivaBeautyViewModel viewModel;

    BeautySkuClickListener(DivaBeautyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Tapping the swatch that is already selected does nothing, so the same effect is not
        // loaded again.
        if (v == this.viewModel.selectedSkuView) {
            return;
        }
        this.viewModel.loadSku(v, (DivaBeautyModel.SkuItem) v.getTag());
    }
}
