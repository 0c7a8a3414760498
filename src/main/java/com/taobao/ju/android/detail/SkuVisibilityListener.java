/*
 * Hides the controller's SKU container view once the SKU fragment reports it has become invisible,
 * undoing the visibility set by show.
 */
package com.taobao.ju.android.detail;

import android.view.View;

class SkuVisibilityListener implements JuMainSkuFragment.OnInVisibleListener {
    final SkuController controller;

    SkuVisibilityListener(SkuController controller) {
        this.controller = controller;
    }

    @Override
    public void onInVisible() {
        controller.container.setVisibility(View.GONE);
    }
}
