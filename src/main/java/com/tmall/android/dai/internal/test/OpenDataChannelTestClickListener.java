/*
 * Opens the data channel test screen on a tap: builds an explicit intent for
 * DataChannelTestActivity and starts it from the clicked view's context, not from the stored
 * activity.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;

/**
 * 打开数据源操作
 */
class OpenDataChannelTestClickListener implements View.OnClickListener {
    final DAITestActivity activity;

    OpenDataChannelTestClickListener(DAITestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), DataChannelTestActivity.class);
        view.getContext().startActivity(intent);
    }
}
