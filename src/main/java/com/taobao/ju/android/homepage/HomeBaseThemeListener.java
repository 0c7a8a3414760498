/*
 * Routes misc-data changes to the owning HomeBaseActivity. APPTHEME calls updateTheme,
 * HOME_NAVIGATION_BAR calls updateActionBar, and every other type is ignored; the data payload is
 * never read.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

class HomeBaseThemeListener implements MiscDataChangedListener {
    final HomeBaseActivity activity;

    HomeBaseThemeListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscType dataType, MiscData data) {
        if (dataType == MiscType.APPTHEME) {
            activity.updateTheme();
        } else if (dataType == MiscType.HOME_NAVIGATION_BAR) {
            activity.updateActionBar();
        }
    }
}
