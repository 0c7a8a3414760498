package com.taobao.ju.android.cart.subscriber;

import android.os.Bundle;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.model.ItemCell;
import com.taobao.android.trade.event.EventResult;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;

/**
 * "Similar items" of a line opens the app's similar list (jhs://go/ju/similar) for the line's item, handed as the
 * "similar_id" extra that the list reads.
 */
public class ShowSimilarSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        Object param = event.getParam();
        CartItem item = param instanceof ItemCell ? ((ItemCell) param).getItemComponent()
                : param instanceof CartItem ? (CartItem) param : null;
        if (item == null) {
            return EventResult.FAILURE;
        }
        Bundle extras = new Bundle();
        extras.putString("similar_id", item.getItemId());
        return JuNavigator.from(event.getContext()).withExtras(extras).toUri("jhs://go/ju/similar")
                ? EventResult.SUCCESS : EventResult.FAILURE;
    }
}
