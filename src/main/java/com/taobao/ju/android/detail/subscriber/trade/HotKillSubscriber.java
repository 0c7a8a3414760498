/*
 * Reacts to a HotKillEvent by buying directly when the current detail model is a hot item in its
 * kill state. It builds cart params from the controller's sku model (trade VO, buy params and join
 * flag) and posts them as a BuyNowEvent, the event type BuyClickSubscriber handles. It runs on the
 * main thread.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.hot.HotKillEvent;
import com.taobao.android.detail.sdk.event.params.CartEventParams;
import com.taobao.android.detail.sdk.event.params.CartParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleInfo;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class HotKillSubscriber implements EventSubscriber<HotKillEvent> {

    private ItemDetailActivity activity;

    public HotKillSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(HotKillEvent event) {
        // Any exception while reading the controller, model or sku model, such as a null one, is
        // reported as FAILURE and does not propagate.
        try {
            NodeBundleInfo nodeBundleInfo = activity.getController().getModel();
            // When the item is not hot or not in kill state, nothing is posted, yet the handler
            // still returns SUCCESS.
            if(nodeBundleInfo.isHot() && nodeBundleInfo.isHotKillState()){
                CartEventParams cartEventParams = new CartEventParams(new CartParams(activity.getController().skuModel.getTradeVO(),activity.getController().skuModel.getBuyParams()),activity.getController().skuModel.isJhsJoin());
                EventCenter.post(activity, new BuyNowEvent(cartEventParams));
            }
        } catch (Exception e) {
            return DetailEventResult.FAILURE;
        }
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
