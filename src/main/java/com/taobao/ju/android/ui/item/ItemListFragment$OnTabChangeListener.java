/*
 * Callback that receives the position of a newly chosen tab.
 */
package com.taobao.ju.android.ui.item;

public interface ItemListFragment$OnTabChangeListener {
	abstract void onTabChange(int pos);
}
