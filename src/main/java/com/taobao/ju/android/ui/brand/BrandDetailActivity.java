/*
 * Shows the brand detail screen by setting the ac_brand_detail layout as this JuActivity's
 * content.
 */
package com.taobao.ju.android.ui.brand;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

public class BrandDetailActivity extends JuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_brand_detail);
	}

}
