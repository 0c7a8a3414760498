/*
 * Builds the manager's tab bar holder and stores it in the shared manager field. It wires the
 * status listener and selects the default tab before binding the tab data.
 */
package com.taobao.order.list;

import com.taobao.order.list.ui.TabBarViewHolder;

class TabBarCreator implements Runnable{
	private final OrderListManager   manager;

	TabBarCreator(OrderListManager manager){
		this.manager=manager;
	}

	@Override
	public void run(){
		manager.mTabBarHd = new TabBarViewHolder(manager.mAct);
		manager.mTabBarHd.makeView(null);
		manager.mTabBarHd.onChangeSelectTypeListener = manager.mChangeStatusListener;
		manager.mTabBarHd.setSelectTab(manager.mDefaultTab);
		manager.mTabBarHd.bindData(manager.mTabData);
	}

}
