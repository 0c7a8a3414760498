/*
 * Activity that only sets the about-settings layout as its content and adds no other behaviour to
 * JuActivity.
 */
package com.taobao.ju.android.ui.setting;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.jubiz.ext.R;

public class AboutActivity extends JuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_setting_about);
	}

}
