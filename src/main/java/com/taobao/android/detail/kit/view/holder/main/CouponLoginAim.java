/*
 * Action handed to LoginChecker for CouponHolder. doEvent posts a CouponEvent carrying the
 * holder's coupon mtopUrl and linkUrl plus the seller and item ids, read when doEvent runs.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.basic.CouponEvent;
import com.taobao.android.trade.event.EventCenter;

class CouponLoginAim implements LoginChecker.IAim {
    final CouponHolder holder;

    CouponLoginAim(CouponHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doEvent() {
        EventCenter.post(holder.context, new CouponEvent(holder.coupon.mtopUrl,holder.coupon.linkUrl,holder.sellerId,holder.itemId));
    }
}
