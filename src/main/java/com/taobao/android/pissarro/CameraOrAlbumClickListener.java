/*
 * Asks the service to open the camera or the album, with a Config rebuilt from the form at click
 * time and the shared result callback.
 */
package com.taobao.android.pissarro;

import android.view.View;

class CameraOrAlbumClickListener implements View.OnClickListener {

    final MainActivity activity;

    CameraOrAlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPissarro.openCameraOrAlbum(activity.buildConfig(), activity.mCallback);
    }
}
