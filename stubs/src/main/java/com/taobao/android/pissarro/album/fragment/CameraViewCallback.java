// Stand-in for the camera page's camera listener (com.taobao.android.pissarro.album.fragment, not in the tree): keeps
// the preview's size, hands each preview frame to the posture check, and a picture taken becomes the capture that
// the preview page shows (request 137: its apply closes the camera).
package com.taobao.android.pissarro.album.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.taobao.android.pissarro.album.ClipBitmapHolder;
import com.taobao.android.pissarro.camera.CameraPreviewActivity;
import com.taobao.android.pissarro.camera.widget.CameraView;

class CameraViewCallback extends CameraView.CameraCallbackAdapter {
    final CameraFragment fragment;

    CameraViewCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpened(CameraView cameraView, Camera.Size previewSize) {
        fragment.mPreviewSize = previewSize;
    }

    @Override
    public void onPreviewFrame(CameraView cameraView, byte[] data) {
        fragment.mPostureDelegate.onPreviewFrame(data, fragment.mPreviewSize, fragment.mAliNNFlipType,
                fragment.mAliNNRotateType);
    }

    @Override
    public void onPictureTaken(CameraView cameraView, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || fragment.getActivity() == null) {
            return;
        }
        ClipBitmapHolder.setCaptureBitmap(bitmap);
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CameraPreviewActivity.class), 137);
    }
}
