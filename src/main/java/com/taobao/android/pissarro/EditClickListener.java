/*
 * Sends the first image of the last completed pick to the editor, with a Config rebuilt from the
 * form; ResultCallback fills that list.
 */
package com.taobao.android.pissarro;

import android.view.View;

import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.util.CollectionUtils;

class EditClickListener implements View.OnClickListener {

    final MainActivity activity;

    EditClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Skips when no pick has completed or CollectionUtils reports the list empty, since there
        // is no path to edit.
        if (!CollectionUtils.isEmpty(activity.mCheckImages)) {
            activity.mPissarro.editPicture(activity.buildConfig(), activity.mCheckImages.get(0).getPath(), activity.mCallback);
        }
    }
}
