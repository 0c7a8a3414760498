/*
 * Opens the cart page when a cart event arrives, on the main thread. It puts the cart show-back
 * parameter in a string map, converts the map to a Bundle, and navigates from the injected detail
 * activity to the cart URI with that Bundle as extras. It reports failure when no activity was
 * injected and success otherwise.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.os.Bundle;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleConverter;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.CartEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开购物车事件接收器
 */
public class CartSubscriber implements EventSubscriber<CartEvent> {

    /**
     * 持有一个detailActivity
     */
    ItemDetailActivity activity;

    /**
     * 构造方法，注入一个DetailActivity
     */
    public CartSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CartEvent event) {
        // Without an activity there is nothing to navigate from, so the event fails instead of
        // throwing.
        if (activity == null) {
            return DetailEventResult.FAILURE;
        }
        Map<String, String> param = new HashMap<String, String>();
        // The map holds only strings, so the flag is passed as the text "true".
        param.put(ParamType.PARAM_CART_SHOWBACK.name, "true");
        Bundle bundle = BundleConverter.convert(param);

        JuNavigator.from(activity)
                .withExtras(bundle)
                .toUri("jhs://go/ju/cart");
        
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
