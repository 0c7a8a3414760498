/*
 * Connects the tab bar to the main activity: each single click goes straight to the activity's tab
 * selection logic, and the listener keeps no state beyond the activity.
 */
package com.taobao.ju.android.ui.main;

import android.view.View;

import com.taobao.ju.android.tabbar.Tab;
import com.taobao.ju.android.tabbar.TabBar;

/**
 * Forwards single clicks to the activity. Double clicks do nothing here.
 */
class TabMainTabClickListener implements TabBar.OnTabClickListener {

    final TabMainActivity activity;

    TabMainTabClickListener(TabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int tabIndex, Tab tab, View tabView) {
        // Index, tab and view pass through unchanged, so any change to selection behaviour belongs
        // in onTabSelected.
        activity.onTabSelected(tabIndex, tab, tabView);
    }

    @Override
    public void onDoubleClick(int tabIndex, Tab tab, View tabView) {
    }

    @Override
    public void onClickConfirm(int tabIndex, Tab tab, View tabView) {
        boolean needsCallConfirm = activity.sameTabReselected;
    }
}
