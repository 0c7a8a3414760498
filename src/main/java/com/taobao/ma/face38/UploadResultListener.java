/*
 * Reports upload outcomes back to the fragment. Every outcome clears mUploading, but the rest
 * happens only while the fragment has a context and onDestoryCalled is false. Success passes the
 * uploaded file URL to requestHuodong. Failure and cancel report a null error when the network is
 * available and a network-check message otherwise.
 */
package com.taobao.ma.face38;

import com.taobao.ju.android.common.util.NetworkUtil;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

class UploadResultListener extends ImageUploadTask.BaseUploadListener {
    final FacedetectFragment fragment;

    UploadResultListener(FacedetectFragment facedetectFragment) {
        fragment = facedetectFragment;
    }

    @Override
    public void onSuccess(IUploaderTask task, ITaskResult result) {
        fragment.mUploading = false;
        // The guard keeps results from reaching a detached or destroyed fragment.
        if (fragment.getContext() != null && !fragment.onDestoryCalled) {
            fragment.requestHuodong(result.getFileUrl());
        }
    }

    @Override
    public void onFailure(IUploaderTask task, TaskError error) {
        fragment.mUploading = false;
        if (fragment.getContext() != null && !fragment.onDestoryCalled) {
            if (NetworkUtil.isNetWorkAvailable()) {
                fragment.onErrorOccured(null);
            } else {
                fragment.onErrorOccured("请检查你的网络连接");
            }
        }
    }

    @Override
    public void onCancel(IUploaderTask task) {
        fragment.mUploading = false;
        if (fragment.getContext() != null && !fragment.onDestoryCalled) {
            if (NetworkUtil.isNetWorkAvailable()) {
                fragment.onErrorOccured(null);
            } else {
                fragment.onErrorOccured("请检查你的网络连接");
            }
        }
    }
}
