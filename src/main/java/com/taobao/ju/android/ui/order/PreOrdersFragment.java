/*
 * Inflates frag_order_preorders without a parent and sets up the shared JuActionBar for this
 * screen: left-text-right mode, a fixed title, and a right-button listener. It keeps no state and
 * adds nothing to onActivityCreated beyond the superclass call.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;

public class PreOrdersFragment extends JuFragment {

	public PreOrdersFragment() {
		Log.v("fragment", "fragment");
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_order_preorders, null);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/** 更新聚划算定制actionBar */
	protected void onJuActionBarUpdate(JuActionBar juActionBar) {
		// The mode is set before the title and the listener are applied.
		juActionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
		juActionBar.setTitle("预下单订单");
		// Right-button clicks go to OrderListActionListener, which is given this fragment.
		juActionBar.setRightClickListener(new OrderListActionListener(this));
	}
}
