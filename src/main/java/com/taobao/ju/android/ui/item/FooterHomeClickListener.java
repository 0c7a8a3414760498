/*
 * Handles clicks on the list footer's home entry by opening the home URI with
 * FLAG_ACTIVITY_CLEAR_TOP, then writes a debug log line. The fragment passed in is stored, but
 * onClick never reads it.
 */
package com.taobao.ju.android.ui.item;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.LogUtil;

/**
 * 尾部“返回主页”的点击事件监听器
 */
class FooterHomeClickListener implements View.OnClickListener {
    final JuItemListFragment fragment;

    FooterHomeClickListener(JuItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Navigation needs a context, so a null view or a view without a context makes the click
        // do nothing.
        if (view != null && view.getContext() != null) {
            JuNavigator.from(view.getContext()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home");
            LogUtil.d("UrlRefactor", "com.taobao.ju.android.ui.item.JuItemListFragment.addFooter");
        }
    }
}
