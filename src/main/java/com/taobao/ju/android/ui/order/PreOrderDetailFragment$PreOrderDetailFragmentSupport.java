package com.taobao.ju.android.ui.order;

import com.taobao.jusdk.model.order.PreOrder;

/**
 * Contract the host activity must fulfil to supply the order being shown.
 */
public interface PreOrderDetailFragment$PreOrderDetailFragmentSupport {

	/** Get the PreOrder instance */
	public PreOrder getPreOrder();
	
	/** Get the Order Schedule Id */
	public String getOrderScheduleId();
}
