/*
 * Answers a login check for a LoginCouponSubscriber: before login it shows a toast, and after a
 * successful login it opens either the owner's url or a coupon fragment built from the owner's
 * fields.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import android.text.TextUtils;

import com.taobao.android.detail.kit.fragment.CouponFragment;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventCenter;

/**
 * Reads the owner's fields when the callback runs, not when the event was posted.
 */
class LoginCallbackImpl implements LoginChecker.LoginCallBack {
    final LoginCouponSubscriber owner;

    LoginCallbackImpl(LoginCouponSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onPreLogin() {
        CommonUtils.showToast("请先登录");
    }

    @Override
    public void onPostState(boolean isLoggedIn) {
        // When the login did not succeed, nothing happens.
        if (isLoggedIn) {
            // A null or empty url opens the coupon fragment for the owner's seller, shop and item;
            // any other url is posted as a navigation event.
            if (TextUtils.isEmpty(owner.url)) {
                CouponFragment couponFragment = CouponFragment.newInstance(owner.title, owner.sellerId, owner.shopId, owner.itemId);
                CouponFragment.startFragment(owner.activity, couponFragment);
            } else {
                EventCenter.post(owner.activity, new UrlNavigationEvent(owner.url));
            }
        }
    }
}
