/*
 * Click handler on a page header's title; it passes the clicked view to BasePage.back, which asks
 * the page container to go back.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;

import com.taobao.verify.Verifier;

class HeaderTitleClickListener implements View.OnClickListener {

	final BasePage page;

	HeaderTitleClickListener(BasePage page) {
		this.page = page;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		page.back(v);
	}
}
