/*
 * Receives the JPEG bytes from takePicture and cancels the fragment's timeout check. If the
 * fragment is still taking a picture, it saves the data at the camera's picture size and uploads
 * the saved file on a new thread with bizType jhs_oss.
 */
package com.taobao.ma.face38;

import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {
    final FacedetectFragment fragment;

    PictureTakenCallback(FacedetectFragment facedetectFragment) {
        fragment = facedetectFragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        fragment.mHandler.removeCallbacks(fragment.mCheckTakingRunnable);

        if (fragment.mTakingPicture) {
            Camera.Size pictureSize = camera.getParameters().getPictureSize();
            String path = fragment.save(data, pictureSize.width, pictureSize.height);
            // No upload starts and mUploading is left unchanged when save returns null.
            if (path != null) {
                fragment.mUploading = true;
                Thread thread = new Thread(new ImageUploadTask(fragment.mHandler, fragment.getUpLoadTaskListener(), path,
                        "jhs_oss"));
                thread.start();
            }
        }
    }
}
