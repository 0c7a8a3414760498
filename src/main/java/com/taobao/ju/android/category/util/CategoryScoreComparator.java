/*
 * Orders categories by _sortScore from highest to lowest; CategoryLoadTask uses it to sort the
 * adjustable tail of its list.
 */
package com.taobao.ju.android.category.util;

import com.taobao.ju.android.common.model.CategoryMO;

import java.util.Comparator;

class CategoryScoreComparator implements Comparator {
    final CategoryLoadTask owner;

    CategoryScoreComparator(CategoryLoadTask task) {
        owner = task;
    }

    @Override
    /**
     * 倒序比较
     */
    public int compare(Object m, Object n) {
        return this.compareScores((CategoryMO) m, (CategoryMO) n);
    }

    /**
     * 倒序比较
     */
    public int compareScores(CategoryMO m, CategoryMO n) {
        // Example: scores 0.5 and 0.3 return -1, so the 0.5 category comes first; equal scores
        // return 0.
        return m._sortScore > n._sortScore ? -1 : m._sortScore < n._sortScore ? 1 : 0;
    }
}
