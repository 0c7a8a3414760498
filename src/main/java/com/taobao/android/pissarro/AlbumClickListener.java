/*
 * Opens the album through the activity's service, building a fresh Config from the current form on
 * every click.
 */
package com.taobao.android.pissarro;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {

    final MainActivity activity;

    AlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPissarro.openAlbum(activity.buildConfig(), activity.mCallback);
    }
}
