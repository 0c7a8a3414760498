/*
 * Runnable that settles an undefined panorama status off the calling thread: it marks the device
 * not supported when PanoramaLibLoader rejects it, and otherwise starts the library load.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

import com.taobao.android.detail.kit.model.panorama.PanoramaStatus;

class LibLoadTask implements Runnable {
    final PanoramaLibLoader libLoader;

    LibLoadTask(PanoramaLibLoader libLoader) {
        this.libLoader = libLoader;
    }


    @Override
    public void run() {
        if (!libLoader.isPhoneSupport()) {
            libLoader.sPanoramaStatus = PanoramaStatus.STATUS_NOT_SUPPORTED;
        } else {
            libLoader.loadLib();
        }
    }
}
