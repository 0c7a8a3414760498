/*
 * Runnable that calls onLoadError on the held BaseGLPanoramaView when run.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

class OnLoadErrorRunnable implements Runnable {
    final BaseGLPanoramaView view;

    OnLoadErrorRunnable(BaseGLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onLoadError();
    }
}
