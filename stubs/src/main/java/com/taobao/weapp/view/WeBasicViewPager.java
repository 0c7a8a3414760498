package com.taobao.weapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** Stand-in for the WeApp SDK's WeBasicViewPager (not in the first commit): a pager. */
public class WeBasicViewPager extends ViewPager {
    public WeBasicViewPager(Context context) {
        super(context);
    }
}
