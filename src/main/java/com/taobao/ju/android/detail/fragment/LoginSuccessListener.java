/*
 * Applies the coupon through the coupon adapter once login succeeds, unless the host activity is
 * finishing.
 */
package com.taobao.ju.android.detail.fragment;

import com.taobao.ju.android.common.login.LoginManager;

/**
 * 登录成功之后领取优惠券
 */
class LoginSuccessListener extends LoginManager.LoginListenerAdapter {

    final MarketingFragment.CouponAdapter couponAdapter;

    LoginSuccessListener(MarketingFragment.CouponAdapter couponAdapter) {
        this.couponAdapter = couponAdapter;
    }

    @Override
    public void onLoginSuccess(int requestCode) {

        // applyCoupon runs whatever the request code, including when the fragment has no activity.
        if (couponAdapter.fragment.getActivity() == null || !couponAdapter.fragment.getActivity().isFinishing()) {
            if (requestCode == 9531) {
                couponAdapter.applyCoupon();
            } else {
                couponAdapter.applyCoupon();
            }
        }
    }
}
