/*
 * Turns a HotBuyEvent into a buy-now purchase when the item is hot and in its hot-kill state. It
 * reads the SKU model's trade selection, buy params and join flag from the detail controller,
 * wraps them as TradeParams, and posts a BuyNowEvent that BuyNowSubscriber handles.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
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

public class HotBuySubscriber implements EventSubscriber<HotBuyEvent> {

    private ItemDetailActivity mActivity;

    public HotBuySubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(HotBuyEvent hotBuyEvent) {
        try {
            NodeBundleWrapper nodeWrapper = mActivity.getController().getModel();
            // Outside the hot-kill state nothing is posted, yet SUCCESS is still returned.
            if (nodeWrapper.isHot() && nodeWrapper.isHotKillState()) {//直接下单
                NewSkuModel.SkuTradeVO tradeVO = mActivity.getController().skuModel.getTradeVO();
                Map<String, String> buyExParams = mActivity.getController().skuModel.getBuyParams();
                // Combines the selected trade values with the SKU buy params, which become
                // BuyNowSubscriber's base exParams.
                BaseTradeParams baseTradeParams = new BaseTradeParams(tradeVO, buyExParams);
                boolean needJoin = mActivity.getController().skuModel.isJhsJoin();
                TradeParams buyParams = new TradeParams(baseTradeParams, needJoin);
                // needJoin decides whether BuyNowSubscriber posts a join event or navigates
                // straight to purchase.
                EventCenter.post(mActivity, new BuyNowEvent(buyParams));
            }
        } catch (Exception e) {
            // Any exception, such as a null controller, model or skuModel, is reported as FAILURE.
            return DetailEventResult.FAILURE;
        }
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
