/*
 * Starts one background category load with CategoryLoadTask on AsyncTaskCompat's parallel
 * executor, passing the "SortCategoryToday" switch, read at construction with a default of true.
 */
package com.taobao.ju.android.category;

import android.content.Context;
import android.support.v4.os.AsyncTaskCompat;

import com.taobao.ju.android.category.util.CategoryLoadTask.CategoryResult;
import com.taobao.ju.android.common.config.SwitchHolder;

public class CategoryLoader {
    private Context context;
    public CategoryLoader(Context context) {
        this.context = context;
        sortByToday = SwitchHolder.getInstance().getBoolean("SortCategoryToday", true);
    }

    public static interface OnCategoryLoadListener {
        void onResult(CategoryResult categoryResult);
    }

    public void loadCategory(OnCategoryLoadListener listener) {
        // Only the first call on an instance starts a task; later calls, and their listeners, are
        // ignored.
        if (!loadStarted) {
            loadStarted = true;
            CategoryLoadTask loadTask = new CategoryLoadTask(this, context, sortByToday, listener);
            AsyncTaskCompat.executeParallel(loadTask);
        }
    }

    boolean loadStarted = false;
    private boolean sortByToday;
}
