package com.taobao.ju.android.detail.fragment;

import com.taobao.ju.android.common.login.LoginHelper;

class CouponLoginListener extends LoginHelper.LoginListenerAdapter {
    final MarketingFragment.CouponAdapter adapter;

    CouponLoginListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.adapter = couponAdapter;
    }

    /**
     * After login, applyCoupon runs only while an activity is attached and not finishing. It runs
     * for every requestCode, including 9531.
     */
    public void onLoginSuccess(int requestCode) {
        if ((adapter.fragment.getActivity() != null) && (!adapter.fragment.getActivity().isFinishing())) {
            if (requestCode == 9531) {
                this.adapter.applyCoupon();
            } else {
                this.adapter.applyCoupon();
            }
        }
    }
}
