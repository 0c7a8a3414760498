/*
 * Forwards a status-selection callback to the manager's view pager, showing the view for the given
 * type stage with the current search key. It ignores position and does nothing until the pager
 * holder exists.
 */
package com.taobao.order.list;

import com.taobao.order.list.listener.OnChangeSelectStatusListener;

class StatusChangeListener implements OnChangeSelectStatusListener{

	private final OrderListManager manager;

	StatusChangeListener(OrderListManager manager){
		this.manager=manager;
	}

	@Override
	public void onChangeSelectStatus(int position, int typeStage) {
		if (manager.mViewPagerHd != null) {
			manager.mViewPagerHd.showItemView(typeStage, manager.mSearchKey);
		}
	}
}
