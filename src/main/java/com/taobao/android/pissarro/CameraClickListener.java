/*
 * Opens the camera through the activity's service, passing a Config rebuilt at click time so the
 * latest form values apply.
 */
package com.taobao.android.pissarro;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final MainActivity activity;

    CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPissarro.openCamera(activity.buildConfig(),activity. mCallback);
    }
}
