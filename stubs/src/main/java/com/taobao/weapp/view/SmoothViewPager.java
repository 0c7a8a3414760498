package com.taobao.weapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** Stand-in for the WeApp SDK's SmoothViewPager (not in the first commit): the pager of a banner. */
public class SmoothViewPager extends ViewPager {
    public SmoothViewPager(Context context) {
        super(context);
    }
}
