/*
 * Runs PanoramaLibLoader's remote download attempt on a background thread for isFeatureEnable.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

class RemoteLoadTask implements Runnable {
    final PanoramaLibLoader libLoader;

    RemoteLoadTask(PanoramaLibLoader libLoader) {
        this.libLoader = libLoader;
    }


    @Override
    public void run() {
        libLoader.loadLibFromRemote();
    }
}
