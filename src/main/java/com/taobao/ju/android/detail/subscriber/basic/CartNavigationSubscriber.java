package com.taobao.ju.android.detail.subscriber.basic;

import android.os.Bundle;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.GoCartEvent;

import java.util.HashMap;
import java.util.Map;

public class CartNavigationSubscriber implements EventSubscriber<GoCartEvent> {
    ItemDetailActivity activity;

    public CartNavigationSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GoCartEvent event) {
        // A null activity returns FAILURE before any navigation, because the navigator is built
        // from the activity.
        if (activity == null) return DetailEventResult.FAILURE;

        Map<String, Object> params = new HashMap<String, Object>();
        // The show-back flag is the string "true", not a boolean. BundleUtils turns the map
        // into the extras Bundle.
        params.put(ParamType.PARAM_CART_SHOWBACK.getName(), "true");
        Bundle bundle = BundleUtils.convert(params);
        // The extras Bundle is attached before toUri, so the cart page receives the show-back
        // flag.
        JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/cart");
        return DetailEventResult.SUCCESS;
    }

    /**
     * The event center delivers this subscriber's events on the main thread.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
