/*
 * Starts camera autofocus while the CameraManager is ready and reposts the manager's
 * mAutoFocusRunnable every 3000 ms; once isReady is false nothing is reposted and the loop stops.
 */
package com.taobao.ma.face38;

class AutoFocusRunnable implements Runnable {
    final CameraManager controller;

    AutoFocusRunnable(CameraManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.isReady()) {
            // A failing autoFocus is swallowed so the repost below still runs.
            try {
                controller.mCamera.autoFocus(controller);
            } catch (Exception e) {
            }
            controller.mHandler.postDelayed(controller.mAutoFocusRunnable, 3000);
        }
    }
}
