/*
 * The login callback for the coupon flow. It shows a login prompt before login and, once login
 * succeeds, reads the coupon details the subscriber stored, then either starts the coupon fragment
 * or posts an open-URL event. It keeps no state of its own, so the subscriber's fields must be
 * filled before the login check runs.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import android.text.TextUtils;

import com.taobao.android.detail.kit.fragment.CouponFragment;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;

class CouponLoginCallback implements LoginChecker.LoginCallBack {
    final CouponLoginSubscriber subscriber;

    CouponLoginCallback(CouponLoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onPreLogin() {
        CommonUtils.showToast("请先登录");
    }

    @Override
    public void onPostState(boolean login) {
        // A failed login does nothing further.
        if (login) {
            // A null or empty URL means no link was given, so the coupon fragment is built from
            // the stored title and ids.
            if (TextUtils.isEmpty(subscriber.url)) {
                CouponFragment couponFragment = CouponFragment.newInstance(subscriber.title, subscriber.sellerId, subscriber.shopId, subscriber.itemId);
                CouponFragment.startFragment(subscriber.mActivity, couponFragment);
            } else {
                EventCenter.post(subscriber.mActivity, new CommonOpenUrlEvent(subscriber.url));
            }
        }
    }
}
