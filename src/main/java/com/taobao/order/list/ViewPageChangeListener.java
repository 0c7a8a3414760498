/*
 * Keeps the tab bar in step with the view pager by selecting the tab-data entry at index typeStage
 * on each page change. It does nothing until the tab bar exists.
 */
package com.taobao.order.list;

import com.taobao.order.list.listener.OnViewPageChangeListener;

class ViewPageChangeListener implements OnViewPageChangeListener{

	private final OrderListManager manager;

	ViewPageChangeListener(OrderListManager manager){
		this.manager=manager;
	}

	@Override
	public void onChangeSelectStatus(int position, int typeStage) {
		if(manager.mTabBarHd != null){
			manager.mTabBarHd.setSelectTab(manager.mTabData.get(typeStage));
		}
	}
}
