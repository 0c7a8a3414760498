package com.taobao.ju.android.detail.subscriber.trade;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.facade.NavFacade;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.trade.BuyNowEvent;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.model.pintuan.PintuanItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买点击事件处理
 */
public class BuyClickSubscriber implements EventSubscriber<BuyNowEvent> {

    private ItemDetailActivity activity;

    public BuyClickSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(BuyNowEvent event) {
        if (event.tradeParams == null) {
            return DetailEventResult.FAILURE;
        }

        // An invalid session starts login and returns FAILURE, so the purchase does not resume on
        // its own; the user has to tap buy again after logging in.
        if (!CommonUtils.getLogin().checkSessionValid()) {
            CommonUtils.getLogin().login(true);
            return DetailEventResult.FAILURE;
        }

        if (event.tradeParams.needJoin) {
            JoinJhsParams params = new JoinJhsParams(event.tradeParams.baseTradeParams.itemId, "toBuy", new BuyNowEvent(), event.tradeParams.baseTradeParams);
            EventCenter.post(activity, new JoinJhsEvent(params));
            return DetailEventResult.SUCCESS;
        } else {
            long num = event.tradeParams.baseTradeParams.buyNum;
            // A zero or negative quantity is sent as 1, for example buyNum 0 becomes quantity 1.
            if (num < 1) {
                num = 1;
            }
            String skuId = event.tradeParams.baseTradeParams.skuId;
            String itemId = event.tradeParams.baseTradeParams.itemId;
            String serviceId = event.tradeParams.baseTradeParams.serviceId;

            //普通购买有可能传extra参数...
            Map<String, String> tmpMap = new HashMap<>();
            // The entries are copied into a fresh map, so the group-buy puts below do not change
            // the event's own exParams.
            if (!CollectionUtils.isEmpty(event.tradeParams.baseTradeParams.exParams)) {
                tmpMap.putAll(event.tradeParams.baseTradeParams.exParams);
            }

            //加入拼团信息
            if (activity != null) {
                PintuanItem pintuanParam = activity.getPintuanParam();
                if (pintuanParam != null && pintuanParam.params != null && pintuanParam.params.size() > 0) {
                    // Group-buy entries overwrite extra params that have the same key.
                    for (PintuanItem.Param kvItem : pintuanParam.params) {
                        tmpMap.put(kvItem.key, kvItem.value);
                    }
                }
            }
            // mergeParams lets the join params win on key clashes. Because tmpMap is never null
            // here, the result is never null.
            String exParams = mergeParams(tmpMap, event.tradeParams.jhsJoinParams);

            String tgKey = null;

            // tgKey is read from the event's original exParams, not the merged map, so a tgKey
            // that comes only from group-buy params reaches the page inside the exParams JSON but
            // not under "tgKey".
            if (event.tradeParams.baseTradeParams.exParams != null) {
                tgKey = event.tradeParams.baseTradeParams.exParams.get("tgKey");
            }

            // The item id check comes after the params are built; without an id the handler
            // returns FAILURE and does not navigate.
            if (TextUtils.isEmpty(event.tradeParams.baseTradeParams.itemId)) {
                return DetailEventResult.FAILURE;
            }

            Bundle bundle = new Bundle();
            // With no sku chosen, remain_time is 30 minutes in milliseconds (1000*60*30 =
            // 1,800,000); with a sku it is 0.
            bundle.putLong("remain_time", skuId==null?1000*60*30:0);
            bundle.putString("tgKey", tgKey);
            bundle.putString("itemId", itemId);
            bundle.putString("skuId", skuId);
            bundle.putString("itemId", itemId);
            bundle.putInt("quantity", (int) num);
            bundle.putInt("purchase_from", 2);
            bundle.putString("exParams", exParams);

            if (!TextUtils.isEmpty(serviceId)) {
                bundle.putString("serviceId", serviceId);
            }

            NavFacade.navigateTo(activity, "jhs://go/ju/purchase", bundle);
            return DetailEventResult.SUCCESS;
        }
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Both maps null gives null, and a single null map serializes the other one. Otherwise js is
     * laid over a copy of ex; for example ex {a:1,b:2} and js {b:3} give {"a":"1","b":"3"}.
     */
    private String mergeParams(Map<String, String> ex, Map<String, String> js){
        if(ex == null && js == null){
            return null;
        }
        if(ex == null){
            return JSON.toJSONString(js);
        }
        if(js == null){
            return JSON.toJSONString(ex);
        }
        Map<String, String> tmpMap = new HashMap<String, String>(ex);
        tmpMap.putAll(js);
        return JSON.toJSONString(tmpMap);
    }
}
