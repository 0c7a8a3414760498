/*
 * Click handler that closes a CouponPage by calling its back method, which passes the clicked view
 * to the page container's back.
 */
package com.taobao.android.purchase.kit.subpage;

import android.view.View;

import com.taobao.verify.Verifier;

class CouponBackClickListener implements View.OnClickListener {
	
	final CouponPage couponPage;
	
	CouponBackClickListener(CouponPage couponPage){
		this.couponPage = couponPage;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		couponPage.back(v);
	}

}
