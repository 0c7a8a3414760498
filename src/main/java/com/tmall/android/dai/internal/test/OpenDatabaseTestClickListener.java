/*
 * Opens the database test screen on a tap: builds an explicit intent for DatabaseTestActivity and
 * starts it from the clicked view's context, not from the stored activity.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;

/**
 * 打开数据库操作界面
 */
class OpenDatabaseTestClickListener implements View.OnClickListener {
    final DAITestActivity activity;

    OpenDatabaseTestClickListener(DAITestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), DatabaseTestActivity.class);
        view.getContext().startActivity(intent);
    }
}
