/*
 * Each click reads the checked state of the activity's mSameButton and calls hideSame on the
 * activity when it is checked, otherwise showAll.
 */
package com.tmall.wireless.module.search.xbiz.contrast;

import android.view.View;

class SameToggleListener implements View.OnClickListener {

    final TMSearchContrastActivity activity;

    SameToggleListener(TMSearchContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mSameButton.isChecked()) {
            activity.hideSame();
        } else {
            activity.showAll();
        }
    }
}
