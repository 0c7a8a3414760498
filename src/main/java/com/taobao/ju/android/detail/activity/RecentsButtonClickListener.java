/*
 * Click handler for the history icon, set only when the history switch is on; it passes the
 * clicked view to showRecentList for click logging.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

/**
 * 并行浏览按钮点击事件监听器
 * 
 * 
 */
class RecentsButtonClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    RecentsButtonClickListener(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.showRecentList(view);
    }
}
