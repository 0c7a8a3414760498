/*
 * The activity's only own work is setting ac_order_preorders as its content view after
 * JuActivity's onCreate runs.
 */
package com.taobao.ju.android.ui.order;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

public class PreOrdersActivity extends JuActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_order_preorders);
	}
}
