/*
 * Adapts TabBar click events to a JuMainActivity. Single and double clicks go straight to its
 * clickTab and doubleClick, while a confirm click calls backPolicy only while the activity's
 * mNeedsCallConfirm flag is set.
 */
package com.taobao.ju.android.activity;

import android.view.View;

import com.taobao.ju.android.compat.ui.tabbar.TabBar;
import com.taobao.ju.android.compat.ui.tabbar.TabItem;

class MainTabClickListener implements TabBar.OnTabClickListener {

    final JuMainActivity activity;

    MainTabClickListener(JuMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index, TabItem tab, View tabView) {
        activity.clickTab(index, tab, tabView);
    }

    @Override
    public void onClickConfirm(int index, TabItem tab, View tabView) {
        if (activity.mNeedsCallConfirm) {
            activity.backPolicy();
        }
    }

    @Override
    public void onDoubleClick(int index, TabItem tab, View tabView) {
        activity.doubleClick(tab, tabView);
    }

}
