package com.taobao.ju.android.cart.subscriber;

import android.os.Bundle;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * A shop heading's tap opens the shop's page in the app: its url when the answer gives one, else the seller's deal list
 * (the seller route, as the cart tab's shop tap opens it).
 */
public class GotoShopSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        if (!(event.getParam() instanceof ShopComponent)) {
            return EventResult.FAILURE;
        }
        ShopComponent shop = (ShopComponent) event.getParam();
        if (shop.getUrl() != null) {
            return JuNavigator.from(event.getContext()).toUri(shop.getUrl()) ? EventResult.SUCCESS : EventResult.FAILURE;
        }
        if (shop.getSellerId() <= 0) {
            return EventResult.FAILURE;
        }
        Bundle extras = new Bundle();
        extras.putString("optstr", "sellerId:" + shop.getSellerId());
        extras.putSerializable("item_list_type", ItemListType.SELLERGOODS);
        extras.putString("title", shop.getShopName() == null ? "" : shop.getShopName());
        return JuNavigator.from(event.getContext()).withExtras(extras).toUri("jhs://go/ju/seller") ? EventResult.SUCCESS : EventResult.FAILURE;
    }
}
