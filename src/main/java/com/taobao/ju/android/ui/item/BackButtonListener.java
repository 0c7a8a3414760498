/*
 * Closes the owning item-list activity when the attached view is clicked, by calling finish on the
 * activity passed to the constructor.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

/**
 * 点击返回按钮事件
 */
class BackButtonListener implements View.OnClickListener {
    final JuItemListActivity activity;

    BackButtonListener(JuItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
