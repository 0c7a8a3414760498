/*
 * Scrolls the home list so that a tapped nav section starts below the nav container, and in
 * overlay style also below the action bar. One second later, NavScrollRunnable has the activity
 * update its back status.
 */
package com.taobao.ju.android.homepage;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;

import com.taobao.ju.android.homepage.recycler.Section;
import com.taobao.ju.android.homepage.viewholder.widget.NavLayout;

class SectionNavClickListener implements NavLayout.OnNavClickListener {

    final HomeActivity activity;

    SectionNavClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Section section) {
        final int[] range = activity.mSectionAdapter.findSectionRange(section);
        // When the adapter returns no range for the section, the click does nothing.
        if (range != null) {
            // For example, a 100 px nav container and a 150 px overlay action bar give an offset
            // of 250, so the section's first row lands 250 px below the top.
            int offset = activity.mNavOutContainer.getHeight();
            if (activity.mActionBarStyle == HomeActivity.ACTION_BAR_STYLE_OVERLAY) {
                offset += activity.mJuActionBar.getHeight();
            }

            // Stopping the current scroll keeps an ongoing fling from carrying the list past the
            // jump target.
            activity.mRecycler.stopScroll();
            ((GridLayoutManager) activity.mRecycler.getLayoutManager())
                .scrollToPositionWithOffset(range[0], offset);

            new Handler().postDelayed(new NavScrollRunnable(this),
                                      1000L);
        }
    }
}
