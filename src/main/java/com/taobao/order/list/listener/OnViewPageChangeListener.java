/*
 * Callback that reports a page change as previous and next positions.
 */
package com.taobao.order.list.listener;

public interface OnViewPageChangeListener {
	public void onChangeSelectStatus(int prevPosition,int nextPosition);
}
