/*
 * Forwards header-box size changes from HeaderBoxSection to HomeActivity, which then rechecks its
 * action bar style.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.homepage.section.HeaderBoxSection;

class ActionBarSizeListener extends HeaderBoxSection {

    final HomeActivity activity;

    ActionBarSizeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged() {
        activity.checkActionBarStyle();
    }
}
