/*
 * Opens the Windvane test screen on a tap: builds an explicit intent for WindvaneTestActivity and
 * starts it from the clicked view's context, not from the stored activity.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;

/**
 * 打开Windvane测试页面
 */
class OpenWindvaneTestClickListener implements View.OnClickListener {
    final DAITestActivity activity;

    OpenWindvaneTestClickListener(DAITestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), WindvaneTestActivity.class);
        view.getContext().startActivity(intent);
    }
}
