/*
 * On click, dismisses the marketing fragment first and then asks the coupon adapter to show the
 * share dialog.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MarketingFragment.CouponAdapter adapter;

    ShareClickListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.adapter = couponAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.dismiss();
        adapter.showShareDialog();
    }
}
