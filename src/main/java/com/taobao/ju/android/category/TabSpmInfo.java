package com.taobao.ju.android.category;

import com.taobao.ju.android.category.widget.indicator.BaseIndicatorManager;
import com.taobao.ju.android.common.model.CategoryMO;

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
        if (fragment.mCategoryList != null && fragment.mCategoryList.get(position) != null && ((CategoryMO) fragment.mCategoryList.get(position)).extend != null) {
            scm = ((CategoryMO) fragment.mCategoryList.get(position)).extend.scm;
        }
        return scm;
    }
}
