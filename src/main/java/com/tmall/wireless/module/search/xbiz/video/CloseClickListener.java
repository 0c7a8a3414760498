/*
 * Closes the video activity when the attached view is clicked, by calling finish on the activity
 * it holds.
 */
package com.tmall.wireless.module.search.xbiz.video;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TMSearchVideoActivity activity;

    CloseClickListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View pV) {
        activity.finish();
    }
}
