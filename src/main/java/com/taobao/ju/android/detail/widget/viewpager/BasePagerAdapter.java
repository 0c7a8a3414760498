package com.taobao.ju.android.detail.widget.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the detail page's pager adapters.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
