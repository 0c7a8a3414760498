/*
 * Watches for misc data changes and, when the red-dot config changes, clears the tab bar's cached
 * config and refreshes its dots.
 */
package com.taobao.ju.android.tabbar;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscDataRequest;

class TabBarMiscListener implements MiscDataChangedListener {

    final TabBar tabBar;

    TabBarMiscListener(TabBar tabBar){
        this.tabBar = tabBar;
    }

    @Override
    public void onMiscDataChanged(MiscDataRequest requestKey, MiscData data) {
        // Changes for any other request key are ignored.
        if (requestKey == MiscDataRequest.RED_DOT_CONFIG) {
            // The cached config is cleared before the dots are refreshed.
            tabBar.mTabRedDotConfig = null;
            tabBar.updateDots();
        }
    }
}
