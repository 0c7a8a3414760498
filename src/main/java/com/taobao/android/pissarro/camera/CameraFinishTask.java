/*
 * Runs when permission is denied: finishes the camera activity, then replaces the exit transition
 * set inside finish with a plain fade-out.
 */
package com.taobao.android.pissarro.camera;

class CameraFinishTask implements Runnable {
    final CameraActivity activity;

    CameraFinishTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }
}
