/*
 * Shows, hides and rotates the fragment's settings control as the profile scrolls.
 */
package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.profile.view.ReactScrollView;

class MyProfileScrollListener implements ReactScrollView.OnScrollListener {
    final MyProfileFragment fragment;

    MyProfileScrollListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int scrollY) {
        // Shown while scrollY is below the background height minus the control height, e.g. 300
        // and 40 keep it visible for scrollY under 260.
        if (scrollY < fragment.bgImageHeight - fragment.mSetting.getHeight()) {
            if (fragment.mSetting.getVisibility() != View.VISIBLE) {
                fragment.mSetting.setVisibility(View.VISIBLE);
            }
        } else if (fragment.mSetting.getVisibility() == View.VISIBLE) {
            fragment.mSetting.setVisibility(View.INVISIBLE);
        }

        // Integer division happens before the cast, so scrollY 5 rotates 2 degrees.
        fragment.mSetting.setRotation((float) (scrollY / 2));
    }
}
