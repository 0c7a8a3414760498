package com.taobao.ju.android.ui.common;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.R;

@UIUrl(urls = { "jhs://go/ju/simple_list" })
public class SimpleItemListActivity extends JuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_simple_list);
		// Runs after setContentView, so the action bar belongs to the inflated layout.
		renderJuActionBar();
	}

	private void renderJuActionBar() {
		ActionBarHelper juActionBar = getJuActionBar();
		juActionBar.getLeft().showBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		juActionBar.getCenter().setText("商品列表");
	}
}
