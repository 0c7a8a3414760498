/*
 * Runnable that calls refreshDiva with the view's mTargetPanoramaUrl and null, but only when
 * canAutoDownloadTargetPanorama passes for the view's context; otherwise it does nothing.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

/**
 * 自动加载完整版的全景图
 */
class TargetPanoramaLoader implements Runnable {
    final BaseGLPanoramaView view;

    TargetPanoramaLoader(BaseGLPanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if(view.canAutoDownloadTargetPanorama(view.getContext())) {
            String message = "[onLoadSuccess]BasePanoramaUrl Retrieved, Load TargetPanoramaUrl:" + view.mTargetPanoramaUrl;
            view.refreshDiva(view.mTargetPanoramaUrl, null);
        }
    }
}
