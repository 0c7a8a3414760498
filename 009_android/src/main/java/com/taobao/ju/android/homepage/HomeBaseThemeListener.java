package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscDataType;

class HomeBaseThemeListener implements MiscDataChangedListener {
    final HomeBaseActivity activity;

    HomeBaseThemeListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscDataType dataType, MiscData data) {
        if (dataType == MiscDataType.APPTHEME) {
            activity.updateTheme();
        } else if (dataType == MiscDataType.HOME_NAVIGATION_BAR) {
            activity.updateActionBar();
        }
    }
}
