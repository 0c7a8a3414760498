package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.ShareEvent;

/**
 * 分享按钮点击监听器
 */
class ShareButtonClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    ShareButtonClickListener(ItemDetailActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        // Sharing is done by whatever subscribes to ShareEvent on this activity's EventCenter.
        EventCenter.post(activity, new ShareEvent());
    }
}
