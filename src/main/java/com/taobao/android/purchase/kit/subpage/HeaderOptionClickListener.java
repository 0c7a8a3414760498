/*
 * Click handler on a page header's option label; it passes the clicked view to BasePage.option,
 * which hands it to the page container.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;

import com.taobao.verify.Verifier;

class HeaderOptionClickListener implements View.OnClickListener {

	final BasePage page;

	HeaderOptionClickListener(BasePage page) {
		this.page = page;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		page.option(v);
	}
}
