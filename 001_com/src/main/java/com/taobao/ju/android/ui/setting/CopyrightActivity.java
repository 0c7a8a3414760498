package com.taobao.ju.android.ui.setting;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.resource.bundle.JhsResourceIds;

public class CopyrightActivity extends JuActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(JhsResourceIds.layout.jhs_ac_setting_copyright);
	}
}
