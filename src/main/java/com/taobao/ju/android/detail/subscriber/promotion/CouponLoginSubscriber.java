/*
 * Receives coupon view events and copies the URL, seller, shop and item ids and title into public
 * fields. It then runs a login check whose callback acts on those fields. Each event overwrites
 * them, so the callback reads whichever event was handled last.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.CouponViewEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 负责登录检查，登录成功后打开对应的URL链接或优惠券页面
 */
public class CouponLoginSubscriber implements EventSubscriber<CouponViewEvent> {

    public ItemDetailActivity mActivity;
    public String url = "";
    public String sellerId = "";
    public String shopId = "";
    public String itemId = "";
    public String title = "";

    /**
     * One callback is created for each subscriber and reused for every login check, and it holds a
     * reference back to this subscriber.
     */
    private LoginChecker.LoginCallBack loginCallback = new CouponLoginCallback(this);

    /**
     * 构造方法，注入一个DetailActivity
     */
    public CouponLoginSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(CouponViewEvent event) {
        this.url = event.url;
        this.sellerId = event.sellerId;
        this.shopId = event.shopId;
        this.itemId = event.itemId;
        this.title = event.getTitle();
        // Success is returned at once, before the login result is known.
        LoginChecker.execute(this.loginCallback);
        return DetailEventResult.SUCCESS;
    }


    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
