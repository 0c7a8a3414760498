/*
 * Handles GetCouponEvent by copying the event's url, seller, shop and item ids, and title into
 * package-private fields. It then runs LoginChecker with a LoginCallbackImpl that was given this
 * subscriber.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.GetCouponEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class LoginCouponSubscriber implements EventSubscriber<GetCouponEvent> {

    ItemDetailActivity activity;
    /**
     * These fields start empty and are overwritten on every event, so they hold the latest event's
     * values when the callback runs.
     */
    String url = "";
    String sellerId = "";
    String shopId = "";
    String itemId = "";
    String title = "";
    /**
     * Created once per subscriber and reused for every event.
     */
    private LoginChecker.LoginCallBack loginCallback = new LoginCallbackImpl(this);


    public LoginCouponSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GetCouponEvent event) {
        url = event.url;
        sellerId = event.sellerId;
        shopId = event.shopId;
        itemId = event.itemId;
        title = event.getTitle();
        // SUCCESS is returned right after the check is started; the return value does not depend
        // on the login result.
        LoginChecker.execute(loginCallback);
        return DetailEventResult.SUCCESS;

    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
