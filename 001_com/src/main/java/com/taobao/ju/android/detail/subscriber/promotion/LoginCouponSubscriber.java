/*
 * Opens coupons only after the user is logged in. Each event copies its url, seller, shop and item
 * ids and title into fields, then starts LoginChecker with a shared callback. The callback reads
 * those fields later, so a newer event arriving before the check finishes replaces the data it
 * will use. Once logged in, a non-empty url is posted as an OpenUrlEvent; otherwise a
 * CouponFragment is built from the ids and title.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import android.text.TextUtils;

import com.taobao.android.detail.kit.fragment.CouponFragment;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.basic.CouponEvent;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class LoginCouponSubscriber implements EventSubscriber<CouponEvent> {
    private ItemDetailActivity activity;

    /**
     * These fields carry data from handleEvent to the login callback and start as empty strings.
     */
    private String url = "";
    private String sellerId = "";
    private String shopId = "";
    private String itemId = "";
    private String title = "";

    public LoginCouponSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CouponEvent event) {
        this.url = event.url;
        this.sellerId = event.sellerId;
        this.shopId = event.shopId;
        this.itemId = event.itemId;
        this.title = event.getTitle();
        // SUCCESS is returned at once, because the coupon screen opens only when the callback
        // later reports a login.
        LoginChecker.execute(loginCallback);

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }


    private LoginChecker.LoginCallBack loginCallback = new LoginChecker.LoginCallBack() {

        @Override
        public void onPreLogin() {
            DetailConstants.showToast("请先登录");
        }

        @Override
        public void onPostState(boolean loggedIn) {
            // Nothing happens when loggedIn is false. A url of null or "" opens the fragment; any
            // other url is sent through the event bus.
            if (loggedIn) {
                if (TextUtils.isEmpty(url)) {

                    CouponFragment couponFragment = CouponFragment.newInstance(title, sellerId, shopId, itemId);

                    CouponFragment.startFragment(activity, couponFragment);
                } else {
                    EventBus.post(activity, new OpenUrlEvent(url));
                }
            }
        }
    };
}
