package com.taobao.ju.android.common.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The app's base for fragment pagers that keep only the state of pages out of view.
 */
public abstract class JuFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public JuFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
