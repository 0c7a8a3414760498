/*
 * Supplies a fixed two-page ViewPager whose pages are the activity's prebuilt views: position 0
 * shows the back view and position 1 the front view.
 */
package com.taobao.ju.android.live;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LivePagerAdapter extends PagerAdapter {
    final LiveVideoActivity activity;

    LivePagerAdapter(LiveVideoActivity activity) {
        super();
        this.activity = activity;
    }

    public int getCount() {
        return 2;
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view is removed on destroy so that it can be added again later, because a view
        // that already has a parent cannot be added to another.
        if (position == 0) {
            container.removeView(this.activity.mBackView);
        } else {
            container.removeView(this.activity.mFrontView);
        }

    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (position == 0) {
            container.addView(this.activity.mBackView);
            view = this.activity.mBackView;
        } else {
            container.addView(this.activity.mFrontView);
            view = this.activity.mFrontView;
        }

        return view;
    }
}
