/*
 * Opens the storage view on a tap: builds an explicit intent for StorageTestActivity and starts it
 * from the clicked view's context, not from the stored activity.
 */
package com.tmall.android.dai.internal.test;

import android.content.Intent;
import android.view.View;

/**
 * 打开存储空间查看
 */
class OpenStorageTestClickListener implements View.OnClickListener {
    final DAITestActivity activity;

    OpenStorageTestClickListener(DAITestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), StorageTestActivity.class);
        view.getContext().startActivity(intent);
    }
}
