/*
 * Reacts to misc-data changes by clearing the tab bar's cached red-dot config and asking the tab
 * bar to update its dots.
 */
package com.taobao.ju.android.tabbar;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class TabBarMiscDataListener implements MiscDataChangedListener {

    final TabBar tabBar;

    TabBarMiscDataListener(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onMiscDataChanged(MiscType type, MiscData data) {
        // Only red-dot config changes matter here; other misc types are ignored.
        if (type == MiscType.RED_DOT_CONFIG) {
            tabBar.mTabRedDotConfig = null;
            tabBar.updateDots();
        }
    }

}
