/*
 * Runnable that calls onLoadError on the held PanoramaView when run.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

class LoadErrorRunnable implements Runnable {
    final PanoramaView view;

    LoadErrorRunnable(PanoramaView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onLoadError();
    }
}
