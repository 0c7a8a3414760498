/*
 * Closes the HotAnswerActivity when the title bar's back view is clicked, without sending an
 * answer.
 */
package com.taobao.android.detail.kit.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final HotAnswerActivity activity;

    BackClickListener(HotAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
