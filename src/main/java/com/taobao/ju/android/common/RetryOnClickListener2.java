/*
 * Calls onRetry on the JuActivity given at construction whenever its view is clicked.
 */
package com.taobao.ju.android.common;

import android.view.View;

class RetryOnClickListener2 implements android.view.View.OnClickListener {
	final JuActivity activity;
	
	RetryOnClickListener2(JuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.onRetry();
	}

}
