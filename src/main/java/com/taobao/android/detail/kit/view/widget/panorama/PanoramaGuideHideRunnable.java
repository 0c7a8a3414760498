/*
 * Runnable that hides a PanoramaView's guide view by setting it GONE, skipping the call when the
 * guide view is null.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.view.View;

class PanoramaGuideHideRunnable implements Runnable {
    final PanoramaView view;

    PanoramaGuideHideRunnable(PanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.mGuideView != null) {
            view.mGuideView.setVisibility(View.GONE);
        }
    }
}
