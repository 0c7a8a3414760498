/*
 * Click listener tied to a CouponAdapter whose onClick body is empty, so clicks on its view
 * trigger no action.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MarketingFragment.CouponAdapter adapter;

    EmptyClickListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.adapter = couponAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
