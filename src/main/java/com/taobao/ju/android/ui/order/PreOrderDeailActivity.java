/*
 * Hosts the pre-order detail screen. It inflates its layout, reads a schedule id and a serialized
 * PreOrder from the launching intent's extras, and gives both to the fragment through
 * PreOrderDetailFragmentSupport.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.jusdk.model.order.PreOrder;

public class PreOrderDeailActivity extends JuActivity implements PreOrderDetailFragment.PreOrderDetailFragmentSupport {

	private String orderScheduleId;

	private PreOrder preOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_order_preorder_detail);
		// Both extras stay null when the intent does not carry them, and the getters then return
		// null.
		orderScheduleId = getIntent().getStringExtra("ORDER_SCHEDULE_ID");
		preOrder = (PreOrder) getIntent().getSerializableExtra("ORDER_PRE_ORDER");
	}

	@Override
	public String getOrderScheduleId() {
		return orderScheduleId;
	}

	@Override
	public PreOrder getPreOrder() {
		return preOrder;
	}

}
