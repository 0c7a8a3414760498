/*
 * Handles a notify event on the item detail page by starting a buy-now flow when the item is in
 * hot-kill state. It reads the page model from the activity's controller; only when that model is
 * both hot and in hot-kill state does it build trade parameters from the controller's sku model
 * and post a buy-now event through the event center. Any exception along this path is reported as
 * failure, and every other outcome is success, including when no event is posted.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.notify.NotifyEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.Map;

public class HotKillTradeSubscriber implements EventSubscriber<NotifyEvent> {
    private ItemDetailActivity activity;

    public HotKillTradeSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(NotifyEvent event) {
        try {
            NodeBundleWrapper bundle = activity.getController().getModel();
            // Both checks must pass; a hot item that is not in hot-kill state falls through and
            // still returns SUCCESS without posting anything.
            if (bundle.isHot()) {
                if (bundle.isHotKillState()) {
                    NewSkuModel.SkuTradeVO tradeVO = activity.getController().skuModel.getTradeVO();
                    Map<String, String> buyParams = activity.getController().skuModel.getBuyParams();
                    BaseTradeParams seckillParams = new BaseTradeParams(tradeVO, buyParams);
                    boolean isJhsJoin = activity.getController().skuModel.isJhsJoin();
                    TradeParams joinCheckParams = new TradeParams(seckillParams, isJhsJoin);
                    EventCenter.post(activity,new BuyNowEvent(joinCheckParams));
                }
            }
        } catch (Exception e) {
            // Any exception raised while reading the controller, model or sku data ends here, so
            // the caller gets FAILURE instead of an exception.
            return DetailResult.FAILURE;
        }
        return DetailResult.SUCCESS;
    }

    /**
     * Asks the event center to deliver these events on the main thread.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
