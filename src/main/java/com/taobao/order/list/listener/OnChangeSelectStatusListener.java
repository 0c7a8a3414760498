/*
 * Callback that reports a selection moving from one position to another.
 */
package com.taobao.order.list.listener;

public interface OnChangeSelectStatusListener {
	public void onChangeSelectStatus(int prevPosition,int nextPosition);
}
