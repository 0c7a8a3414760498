/*
 * Runs when permissions are granted and calls the camera activity's setup, which shows the camera
 * fragment.
 */
package com.taobao.android.pissarro.camera;

class CameraSetupTask implements Runnable {
    final CameraActivity activity;

    CameraSetupTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setup();
    }
}
