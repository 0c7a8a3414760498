/*
 * Closes the given feature tip dialog; FeatureTipFragment attaches it to its OK button.
 */
package com.taobao.ju.android.common.feature;

import android.view.View;

class FeatureTipDismissListener implements View.OnClickListener {
	final FeatureTipFragment fragment;
	FeatureTipDismissListener(FeatureTipFragment fragment2){
		this.fragment = fragment2;
	}
	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}

}
