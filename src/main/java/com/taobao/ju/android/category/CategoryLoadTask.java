/*
 * Passes both cached and freshly loaded category results to an OnCategoryLoadListener, building on
 * the util CategoryLoadTask. A cached result is passed on only when its category list is
 * non-empty; a finished load is passed on whenever it is non-null.
 */
package com.taobao.ju.android.category;

import android.content.Context;

import com.taobao.ju.android.category.util.CategoryLoadTask.CategoryResult;


/**
 * 加载分类数据任务
 *
 */
class CategoryLoadTask extends com.taobao.ju.android.category.util.CategoryLoadTask {

    final CategoryLoader loader;
    final CategoryLoader.OnCategoryLoadListener listener;

    CategoryLoadTask(CategoryLoader loader, Context context,
                     boolean sortByScore, CategoryLoader.OnCategoryLoadListener listener) {
        super(context, sortByScore);
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(CategoryResult categoryResult) {
        deliverResult(categoryResult);
    }

    protected void deliverResult(CategoryResult categoryResult) {
        // Cleared before the callback, even when the result is null, so the loader can start
        // another load.
        loader.loadStarted = false;

        if (categoryResult != null && listener != null) {
            listener.onResult(categoryResult);
        }

        if (categoryResult != null && categoryResult.categoryList != null &&
                !categoryResult.categoryList.isEmpty()) {
        }
    }

    @Override
    public void onCache(CategoryResult categoryResult) {
        super.onCache(categoryResult);

        if (categoryResult != null && categoryResult.categoryList != null &&
                !categoryResult.categoryList.isEmpty() && listener != null) {
            listener.onResult(categoryResult);
        }
    }
}
