/*
 * ViewPager subclass that only forwards the two standard constructors and adds no behavior of its
 * own.
 */
package com.taobao.ju.android.detail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DetailViewPager extends ViewPager {
    public DetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailViewPager(Context context) {
        super(context);
    }
}
