/*
 * Developer screen for URL route testing that, beyond the base activity setup, only inflates its
 * content layout.
 */
package com.taobao.ju.android.ui.develop.url;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

/**
 * URL跳转测试页
 */
public class UrlMappingForDevelopActivity extends JuActivity {

	public UrlMappingForDevelopActivity() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_develop_url_mapping);
	}
}
