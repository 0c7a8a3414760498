/*
 * Opens the cart page from the item detail screen by navigating to the cart URI with one extra. It
 * returns FAILURE only when the activity is null, and it runs on the main thread.
 */
package com.taobao.ju.android.detail.subscriber.basic;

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

public class CartSubscriber implements EventSubscriber<GoCartEvent> {

    ItemDetailActivity activity;

    public CartSubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(GoCartEvent event) {

        if(activity == null){
            return DetailEventResult.FAILURE;
        }

        // The map holds one entry, the cart-showback parameter set to the string "true".
        // BundleUtils.convert turns it into the extras bundle for the navigation.
        Map<String,String> params = new HashMap<String,String>();
        params.put(ParamType.PARAM_CART_SHOWBACK.getName(),"true");

        JuNavigator.from(activity)
                .withExtras(BundleUtils.convert(params))
                .toUri("jhs://go/ju/cart");

        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
