/*
 * Closes the activity it was constructed with whenever the view it is attached to is clicked.
 */
package com.taobao.ju.android.common.weex.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final JuWeexActivity activity;

    BackClickListener(JuWeexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
