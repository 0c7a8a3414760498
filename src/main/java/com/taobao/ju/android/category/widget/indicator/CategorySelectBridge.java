/*
 * Maps a category picked in the popup to its tab index and moves the manager's tab indicator to
 * that tab.
 */
package com.taobao.ju.android.category.widget.indicator;

import com.taobao.ju.android.category.widget.popup.CategoryPopupManager;
import com.taobao.ju.android.common.model.CategoryMO;

class CategorySelectBridge implements CategoryPopupManager.CategorySelectListener {
    final BaseIndicatorManager manager;

    CategorySelectBridge(BaseIndicatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSelect(CategoryMO mo) {
        // Stays 0 when the adapter or the category is missing, so the first tab gets selected; a
        // negative index from the lookup selects nothing.
        Integer pos = 0;
        if (manager.tabAdapter != null && mo != null) {
            pos = manager.tabAdapter.getIndexByCategoryId(mo.cid);
        }

        if (manager.tabIndicator != null && pos >= 0) {
            manager.tabIndicator.setCurrentItem(pos);
        }
    }
}
