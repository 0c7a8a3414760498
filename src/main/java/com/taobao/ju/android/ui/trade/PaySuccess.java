/*
 * Shows a fixed payment-success screen titled "交易成功". The action-bar back button and the system
 * Back key both go to the main activity and close this screen.
 */
package com.taobao.ju.android.ui.trade;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.utils.JuUtil;

public class PaySuccess extends JuActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_pay_success);
		setUpActionBar();
	}
	
	private void setUpActionBar() {
		ActionBarHelper actionBar = getJuActionBar();
		if (null != actionBar) {
			actionBar.getCenter().setText("交易成功");
			actionBar.getLeft().showBack(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					back();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}
	
	final void back() {
		JuUtil.goMainActivity(this);
		finish();
	}
}
