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
        // Every result is forwarded with the fixed value 2; the fragment decides whether to bind
        // it.
        fragment.checkBindData(2, result);
    }
}
