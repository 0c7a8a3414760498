/*
 * Runnable that calls loadPanorama on the held BaseGLPanoramaView with the view's mBasePanoramaUrl
 * and a null second argument.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

/**
 * 渲染低配的片源。
 */
class BasePanoramaLoader implements Runnable {
    final BaseGLPanoramaView view;

    BasePanoramaLoader(BaseGLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadPanorama(view.mBasePanoramaUrl, null);
    }
}
