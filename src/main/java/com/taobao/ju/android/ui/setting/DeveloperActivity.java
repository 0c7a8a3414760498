package com.taobao.ju.android.ui.setting;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.R;

@UIUrl(urls = {"jhs://go/ju/debug"})
public class DeveloperActivity extends JuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_setting_developer);
	}

}
