/*
 * Opens the coupon view for the item detail page, but only after a login check. handleEvent copies
 * the event's url, seller, shop, item and title into public fields, then hands a single shared
 * callback to LoginChecker. The callback reads those fields when it fires, so it sees whatever the
 * latest event stored.
 */
package com.taobao.ju.android.detail.subscriber.marketing;

import android.text.TextUtils;

import com.taobao.android.detail.kit.fragment.CouponFragment;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.OpenCouponViewEvent;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class OpenCouponViewSubscriber implements EventSubscriber<OpenCouponViewEvent> {
    public OpenCouponViewSubscriber(ItemDetailActivity detailActivity) {
        this.mActivity = detailActivity;
    }

    public ItemDetailActivity mActivity;
    public String url = "";
    public String sellerId = "";
    public String shopId = "";
    public String itemId = "";
    public String title = "";

    /**
     * event处理方法
     */
    @Override
    public EventResult handleEvent(OpenCouponViewEvent event) {
        url = event.url;
        sellerId = event.sellerId;
        shopId = event.shopId;
        itemId = event.itemId;
        title = event.getTitle();
        // SUCCESS is returned whatever the login outcome, because the coupon work happens only in
        // the callback.
        LoginChecker.execute(mCouponCallBack);
        return DetailEventResult.SUCCESS;
    }

    /**
     * 事件回调的线程类型
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * This one callback instance is reused for every event, which is why it reads the shared
     * fields.
     */
    private LoginChecker.LoginCallBack mCouponCallBack = new LoginChecker.LoginCallBack() {
        @Override
        public void onPreLogin() {
            CommonUtils.showToast("请先登录");
        }

        @Override
        public void onPostState(boolean isLogin) {
            // Nothing is shown if login fails. A null or empty url opens the native coupon
            // fragment built from the stored ids; any other url is re-posted as an open-url event
            // instead.
            if (isLogin) {
                if (TextUtils.isEmpty(url)) {
                    CouponFragment fragment = CouponFragment.newInstance(title, sellerId, shopId, itemId);
                    CouponFragment.startFragment(mActivity, fragment);
                } else {
                    EventCenter.post(mActivity, new OpenUrlEvent(url));
                }
            }
        }
    };
}
