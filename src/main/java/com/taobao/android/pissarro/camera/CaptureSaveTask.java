/*
 * Finishes a save of the captured bitmap for CameraPreviewActivity. The background result is cast
 * to a path string, passed to the base onPostExecute, and then handed to the activity's complete
 * method. A result that is not a String throws ClassCastException.
 */
package com.taobao.android.pissarro.camera;

import android.content.Context;

import com.taobao.android.pissarro.task.ContextAsyncTask;

class CaptureSaveTask extends ContextAsyncTask {
    final CameraPreviewActivity activity;

    CaptureSaveTask(CameraPreviewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object o) {
        final String picturePath = (String) o;
        completeCapture(picturePath);
    }

    protected void completeCapture(String picturePath) {
        super.onPostExecute(picturePath);
        activity.complete(picturePath);
    }
}
