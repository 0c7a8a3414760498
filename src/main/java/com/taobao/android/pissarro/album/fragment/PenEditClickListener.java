/*
 * Handles the confirm and cancel buttons of the pen colour panel in the multiple-edit screen. Both
 * buttons hide the panel first. Then they either complete or reset the graffiti feature's current
 * stroke on the current image view, and do nothing more when that view has no graffiti feature.
 */
package com.taobao.android.pissarro.album.fragment;

import com.taobao.android.pissarro.view.feature.impl.GraffitiFeature;

class PenEditClickListener implements BottomColorFragment.OnBottomClickListener {

    final ImageMultipleEditFragment fragment;

    PenEditClickListener(ImageMultipleEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickOk() {
        fragment.hidePenFragment();
        GraffitiFeature feature = fragment.mCurrentFeatureGPUImageView.getGraffitiFeature();
        if (feature != null) {
            feature.completeCurrent();
        }
    }

    @Override
    public void onClickCancel() {
        fragment.hidePenFragment();
        GraffitiFeature feature = fragment.mCurrentFeatureGPUImageView.getGraffitiFeature();
        if (feature != null) {
            feature.resetCurrent();
        }
    }
}
