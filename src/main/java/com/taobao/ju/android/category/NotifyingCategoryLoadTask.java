/*
 * Category load task that hands both cached and fresh results to an optional listener and clears
 * the loader's loadStarted flag when the load finishes. Cached results are delivered only when
 * they carry a non-empty category list, while a finished load delivers any non-null result.
 */
package com.taobao.ju.android.category;

import android.content.Context;

import com.taobao.ju.android.category.util.CategoryLoadTask;
import com.taobao.ju.android.category.util.CategoryLoadTask.CategoryResult;

/*package */class NotifyingCategoryLoadTask extends CategoryLoadTask {

        final CategoryLoader loader;
        final CategoryLoader.OnCategoryLoadListener listener;

        NotifyingCategoryLoadTask(CategoryLoader loader, Context context, boolean checkCache, CategoryLoader.OnCategoryLoadListener listener) {
            super(context, checkCache);
            this.loader = loader;
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Casts the raw result, so a result of any other type would throw ClassCastException
            // here.
            deliverResult((CategoryResult) result);
        }

        protected void deliverResult(CategoryResult result) {
            // Cleared before notifying, even for a null result.
            loader.loadStarted = false;
            if (result != null && listener != null) {
                listener.onResult(result);
            }

            if (result != null && result.categoryList != null && !result.categoryList.isEmpty()) {

            }
        }

        @Override
        public void onCache(CategoryResult result) {
            super.onCache(result);

            if (result != null && result.categoryList != null && !result.categoryList.isEmpty()) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        }

    }
