/*
 * Forwards category-change callbacks from a JuItemListFragment to its LifeActivity, whose
 * reFreshTitle updates the title's category and city text.
 */
package com.taobao.ju.android.activity;

import com.taobao.ju.android.compat.fragment.JuItemListFragment;

class LifeCategoryListener implements JuItemListFragment.OnCategoryChangeListener {

    final LifeActivity activity;

    LifeCategoryListener(LifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryChange(String categoryName, String cityName) {
        activity.reFreshTitle(categoryName, cityName);
    }

}
