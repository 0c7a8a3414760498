package com.taobao.ju.android.cart.subscriber;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * A shop heading's tap opens the shop's page in the app (its url when the answer gives one, else the seller's shop
 * route).
 */
public class GotoShopSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        if (!(event.getParam() instanceof ShopComponent)) {
            return EventResult.FAILURE;
        }
        ShopComponent shop = (ShopComponent) event.getParam();
        String url = shop.getUrl() != null ? shop.getUrl() : "jhs://go/ju/shop?sellerId=" + shop.getSellerId();
        return JuNavigator.from(event.getContext()).toUri(url) ? EventResult.SUCCESS : EventResult.FAILURE;
    }
}
