/*
 * Forwards every layout pass of the SectionRecyclerView to HomeActivity.checkSectionRequest, so
 * the activity rechecks section requests after each layout.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.homepage.recycler.SectionRecyclerView;

class LayoutListener implements SectionRecyclerView.OnLayoutListener {

    final HomeActivity activity;

    LayoutListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayout() {
        activity.checkSectionRequest();
    }
}
