/*
 * Forwards category changes from the item list fragment to the life activity, which refreshes its
 * title from the parent and child category ids.
 */
package com.taobao.ju.android.life.view;

import com.taobao.ju.android.ui.item.JuItemListFragment;

class CategoryChangeListener implements JuItemListFragment.OnCategoryChangeListener {
	final LifeActivity activity;

	CategoryChangeListener(LifeActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onCategoryChange(String parentCategoryID, String categoryId) {
		activity.reFreshTitle(parentCategoryID, categoryId);
	}
}
