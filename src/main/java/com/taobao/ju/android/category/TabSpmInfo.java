/*
 * Supplies the indicator manager with the scm string of the category at a given tab position, read
 * from the tab fragment's category list.
 */
package com.taobao.ju.android.category;

import com.taobao.ju.android.category.widget.indicator.BaseIndicatorManager;

/**
 * Info provider for BaseIndicatorManager.
 */
class TabSpmInfo implements BaseIndicatorManager.ISpmInfo {

    final CategoryTabFragment fragment;

    TabSpmInfo(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getPageScm(int position) {

        String scm = null;
        // Yields null when the list, the entry at that position or its extend data is missing.
        if (fragment.mCategoryList != null && fragment.mCategoryList.get(position) != null && fragment.mCategoryList.get(position).extend != null) {
            scm = fragment.mCategoryList.get(position).extend.scm;
        }
        return scm;
    }
}
