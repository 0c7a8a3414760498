/*
 * Finishes the held activity when the view this listener is set on is clicked.
 */
package com.taobao.ju.android.bulldozer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    FinishClickListener(BulldozerActivity activity) {
        this.activity = activity;
    }

    final BulldozerActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
