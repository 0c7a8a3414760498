/*
 * Gives the indicator the scm string of the tab at a position, taken from the fragment's category
 * list, or null when the list, the entry or its extend is missing.
 */
package com.taobao.ju.android.category;

import com.taobao.ju.android.category.widget.indicator.BaseIndicatorManager;

class PageScmProvider implements BaseIndicatorManager.ISpmInfo {

	final CategoryTabFragment fragment;

	PageScmProvider(CategoryTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public String getPageScm(int position) {
		if (fragment.mCategoryList != null &&
				fragment.mCategoryList.get(position) != null &&
				fragment.mCategoryList.get(position).extend != null) {
			return fragment.mCategoryList.get(position).extend.scm;
		} else {
			return null;
		}
	}
}
