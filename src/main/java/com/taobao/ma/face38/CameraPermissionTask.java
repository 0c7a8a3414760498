/*
 * Timeout runnable: it cancels the fragment's picture check runnable and reports an error asking
 * the user to make sure camera permission is enabled.
 */
package com.taobao.ma.face38;

class CameraPermissionTask implements Runnable {
    final FacedetectFragment fragment;

    CameraPermissionTask(FacedetectFragment facedetectFragment) {
        fragment = facedetectFragment;
    }

    @Override
    public void run() {
        fragment.mHandler.removeCallbacks(fragment.mCheckTakingRunnable);
        fragment.onErrorOccured("请确保摄像头权限已经开启");
    }
}
