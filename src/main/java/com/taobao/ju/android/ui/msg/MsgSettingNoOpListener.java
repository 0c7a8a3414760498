/*
 * Click listener for the push settings screen that keeps a reference to its activity yet does
 * nothing when clicked.
 */
package com.taobao.ju.android.ui.msg;

import android.view.View;

class MsgSettingNoOpListener implements View.OnClickListener {

    final MsgSettingActivity activity;

    MsgSettingNoOpListener(final MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
