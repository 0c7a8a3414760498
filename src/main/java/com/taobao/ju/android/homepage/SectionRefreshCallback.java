/*
 * Forwards refresh requests from the recycler package to the home activity's section adapter.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.homepage.recycler.RefreshCallback;

class SectionRefreshCallback implements RefreshCallback {

    final HomeActivity activity;

    SectionRefreshCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.mSectionAdapter.refresh();
    }
}
