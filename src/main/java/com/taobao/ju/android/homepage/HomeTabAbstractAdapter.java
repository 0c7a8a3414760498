package com.taobao.ju.android.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * The home tabs' pager adapter: knows the page shown now, and keeps the pages that may not be
 * destroyed (destroyAble false) when they leave the screen.
 */
public abstract class HomeTabAbstractAdapter extends FragmentStatePagerAdapter {

    private Fragment mCurrentFragment;
    private int mCurrentPosition = -1;

    public HomeTabAbstractAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract boolean destroyAble(Fragment fragment);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPosition = position;
        mCurrentFragment = (Fragment) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (destroyAble((Fragment) object)) {
            super.destroyItem(container, position, object);
        }
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
