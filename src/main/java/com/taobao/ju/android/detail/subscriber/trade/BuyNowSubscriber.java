/*
 * Handles a buy-now event from the item detail page. It rejects the event when trade params are
 * missing or the login session is invalid, sends items that still need joining to a join event,
 * and otherwise builds the purchase request and opens the purchase page. Extra parameters are
 * layered into one map in order: the event's own params, group-buy params, channel fields and the
 * activity's v_channel value. mergeExParams then merges that map with the join params and
 * serializes it to JSON.
 */
package com.taobao.ju.android.detail.subscriber.trade;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;
import com.taobao.ju.android.detail.utils.JuDetailUtils;

import java.util.HashMap;
import java.util.Map;

public class BuyNowSubscriber implements EventSubscriber<BuyNowEvent> {
    /**
     * Supplies group-buy params, the detail model and v_channel to the handler, and is the
     * navigation source; a null activity skips those extras but still navigates.
     */
    private ItemDetailActivity mActivity;

    public BuyNowSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(BuyNowEvent event) {
        DetailEventResult result;
        if (event.tradeParams == null) {
            result = DetailEventResult.FAILURE;
        } else if (!CommonUtils.getLogin().checkSessionValid()) {
            // Starts the login flow and reports failure; nothing here retries the purchase after
            // login succeeds.
            CommonUtils.getLogin().login(true);
            result = DetailEventResult.FAILURE;
        } else {
            TradeParams buyParams = event.tradeParams;
            BaseTradeParams baseTradeParams = buyParams.baseTradeParams;

            String itemId = baseTradeParams.itemId;
            if (buyParams.needJoin) {
                //未参团手动参团
                JoinJhsParams joinJhsParams = new JoinJhsParams(itemId, "toBuy", new BuyNowEvent(), baseTradeParams);
                EventCenter.post(mActivity, new JoinJhsEvent(joinJhsParams));
                result = DetailEventResult.SUCCESS;
            } else {
                // Clamps the quantity to at least 1, so a buyNum of 0 or -2 becomes 1 while 3
                // stays 3.
                long buyNum = baseTradeParams.buyNum > 1 ? baseTradeParams.buyNum : 1;
                String skuId = baseTradeParams.skuId;
                String serviceId = baseTradeParams.serviceId;
                Map<String, String> exparamMap = new HashMap<>();

                // Copies the event's exParams first, so every later put with the same key
                // (group-buy, channel, v_channel) overrides them.
                if (!CheckUtils.isEmpty(baseTradeParams.exParams))
                    exparamMap.putAll(baseTradeParams.exParams);

                if (mActivity != null) {
                    // Each group-buy key/value is written over any same-named key from the event
                    // params.
                    PintuanItem pintuanItem = mActivity.getPintuanParam();
                    if (pintuanItem != null && pintuanItem.params != null && pintuanItem.params.size() > 0) {
                        for (PintuanItem.Param param : pintuanItem.params)
                            exparamMap.put(param.key, param.value);
                    }

                    if (mActivity.getController() != null && mActivity.getController().getJuDetailModel() != null) {
                        ItemDetailTO itemDetailTO = mActivity.getController().getJuDetailModel();
                        // The XRZX check runs before MS, so an item matching both gets only the
                        // XRZX channel; the model's field is used when set, otherwise a fixed
                        // literal is used.
                        if (JuDetailUtils.isXRZX(itemDetailTO)) {
                            addChannelParams(exparamMap, TextUtils.isEmpty(itemDetailTO.shoujuxrzx) ? "shoujuxrzx" : itemDetailTO.shoujuxrzx);
                        } else if (JuDetailUtils.isMS(itemDetailTO)) {
                            addChannelParams(exparamMap, TextUtils.isEmpty(itemDetailTO.shoujums) ? "shoujums" : itemDetailTO.shoujums);
                        }
                    }
                    if (!TextUtils.isEmpty(mActivity.vChannelValue)) {
                        exparamMap.put("v_channel", mActivity.vChannelValue);
                    }
                }

                // exparamMap is never null here, so mergeExParams always yields JSON; join params
                // win on key clashes.
                String exParams = mergeExParams(exparamMap, buyParams.jhsJoinParams);

                // tgKey comes from the event's original exParams, not from the merged map, so
                // group-buy or channel entries cannot change it.
                String tgKey = null;
                if (baseTradeParams.exParams != null) {
                    tgKey = baseTradeParams.exParams.get("tgKey");
                }

                if (TextUtils.isEmpty(baseTradeParams.itemId)) {
                    result = DetailEventResult.FAILURE;
                } else {
                    Bundle bundle = new Bundle();
                    // remain_time is 1800000 when no SKU is chosen, and 0 when a skuId is present.
                    bundle.putLong("remain_time", skuId == null ? 1800000L : 0);
                    bundle.putString("tgKey", tgKey);
                    bundle.putString("itemId", itemId);
                    bundle.putString("skuId", skuId);
                    bundle.putString("itemId", itemId);
                    // The long quantity is narrowed to int for the bundle.
                    bundle.putInt("quantity", (int) buyNum);
                    bundle.putInt("purchase_from", 2);
                    bundle.putString("exParams", exParams);
                    if (!TextUtils.isEmpty(serviceId))
                        bundle.putString("serviceId", serviceId);

                    // Opens the purchase page with the bundle; the result is SUCCESS once
                    // navigation is requested.
                    NavUtils.navigateTo(mActivity, "jhs://go/ju/purchase", bundle);
                    result = DetailEventResult.SUCCESS;
                }
            }
        }
        return result;
    }

    /**
     * Subscribers run on the main thread because they touch the Activity, start navigation or show
     * toasts.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Serializes whichever map is present. When both are present, a copy of exParams is overlaid
     * with jhsJoinParams, e.g. {a:1,b:2} plus {a:9} gives {"a":"9","b":"2"}. It returns null only
     * when both maps are null.
     */
    private String mergeExParams(Map<String, String> exParams, Map<String, String> jhsJoinParams) {
        String result = null;
        if (exParams == null && jhsJoinParams == null)
            result = null;
        else if (exParams == null)
            result = JSON.toJSONString(jhsJoinParams);
        else if (jhsJoinParams == null)
            result = JSON.toJSONString(exParams);
        else {
            Map<String, String> extParams = new HashMap<>(exParams);
            extParams.putAll(jhsJoinParams);
            result = JSON.toJSONString(extParams);
        }
        return result;
    }

    /**
     * Writes the same channel value under both umpChannel and u_channel; a null map or an empty
     * value leaves the params unchanged.
     */
    private void addChannelParams(Map<String, String> params, String channelStr) {
        if (params != null && !TextUtils.isEmpty(channelStr)) {
            params.put("umpChannel", channelStr);
            params.put("u_channel", channelStr);
        }
    }
}
