package com.taobao.ju.android.profile;

import android.view.View;

import com.taobao.ju.android.profile.view.ReactScrollView;

/**
 * myScrollView滑动时监听器对象
 */
final class SettingScrollListener implements ReactScrollView.OnScrollListener {

    final MyProfileFragment profileFragment;

    SettingScrollListener(MyProfileFragment fragment) {
        this.profileFragment = fragment;
    }


    @Override
    public final void onScroll(int scrollY) {

        if (scrollY < profileFragment.bgImageHeight - profileFragment.mSetting.getHeight()) {
            if (profileFragment.mSetting.getVisibility() != View.VISIBLE) {
                profileFragment.mSetting.setVisibility(View.VISIBLE);
            }
        } else {
            if (profileFragment.mSetting.getVisibility() == View.VISIBLE) {
                profileFragment.mSetting.setVisibility(View.INVISIBLE);
            }
        }
        profileFragment.mSetting.setRotation(scrollY / 2);
    }

} // SettingScrollListener
