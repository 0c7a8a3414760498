/*
 * Callback the item list calls to move to a neighbouring category.
 */
package com.taobao.ju.android.ui.item;

/**
 * 切换类别监听
 * 
 */
public interface ItemListFragment$OnChangeCategoryListener {
	abstract void onChangeCategory(CategoryDirection direction);
}
