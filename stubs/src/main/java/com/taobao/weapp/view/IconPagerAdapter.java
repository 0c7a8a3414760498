package com.taobao.weapp.view;

/** Stand-in for the WeApp SDK's IconPagerAdapter (not in the first commit): a pager adapter that gives an icon a page. */
public interface IconPagerAdapter {
    int getIconResId(int index);
    int getCount();
}
