/*
 * Runnable that hides a GLPanoramaView's guide view by setting it GONE, and does nothing while the
 * guide view is null.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.view.View;

class GLGuideHideRunnable implements Runnable {
    final GLPanoramaView view;

    GLGuideHideRunnable(GLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.mGuideView != null) {
            view.mGuideView.setVisibility(View.GONE);
        }
    }
}
