package com.taobao.ju.android.category;

import com.taobao.ju.android.category.util.CategoryLoadTask.CategoryResult;

/**
 * Category loading listener.
 */
/*package*/class TabLoadListener implements CategoryLoader.OnCategoryLoadListener {

    final CategoryTabFragment fragment;

    TabLoadListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(CategoryResult result) {
        // Every result is forwarded as MSG_DATA_LOADED; the fragment decides whether to bind it.
        fragment.checkBindData(CategoryTabFragment.MSG_DATA_LOADED, result);
    }
}
