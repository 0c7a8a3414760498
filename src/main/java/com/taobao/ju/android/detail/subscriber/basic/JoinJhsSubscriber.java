package com.taobao.ju.android.detail.subscriber.basic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.BaseTradeEvent;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Joins the item's group (mtop.ju.group.join) and then posts the event that waited for it (buy
 * now, add to cart).
 */
public class JoinJhsSubscriber implements EventSubscriber<JoinJhsEvent> {
    private static final String JOIN_FAILED = "参团失败，请稍后再试";

    private ItemDetailActivity mActivity;

    public JoinJhsSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(JoinJhsEvent event) {
        final JoinJhsParams params = event.joinJhsParams;
        if (params == null) {
            return DetailEventResult.FAILURE;
        }
        new JoinJhsRequestClient().execute(new JoinJhsRequestParams(params.itemId, params.action), new MtopRequestListener<MtopResponse>() {
            @Override
            public void onSuccess(MtopResponse response) {
                if (response != null && response.isApiSuccess()) {
                    JSONObject data = JSON.parseObject(new String(response.getBytedata())).getJSONObject("data");
                    if (data != null && !data.getBooleanValue("isSuccess")) {
                        CommonUtils.showToast(data.getString("errorMessage") != null ? data.getString("errorMessage") : JOIN_FAILED);
                        return;
                    }
                    // The waiting trade event goes on with the item's choice and the join's params (tgKey).
                    if (params.nextEvent instanceof BaseTradeEvent && params.baseTradeParams instanceof BaseTradeParams) {
                        BaseTradeEvent next = (BaseTradeEvent) params.nextEvent;
                        if (next.tradeParams == null) {
                            next.tradeParams = new TradeParams((BaseTradeParams) params.baseTradeParams, false);
                        }
                        next.tradeParams.jhsJoinParams = data == null || data.getJSONObject("params") == null ? null
                                : JSON.parseObject(data.getString("params"), new TypeReference<Map<String, String>>() {});
                    }
                    if (params.nextEvent != null && mActivity != null) {
                        EventCenter.post(mActivity, params.nextEvent);
                    }
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(MtopResponse response) {
                CommonUtils.showToast(response != null && response.getRetMsg() != null ? response.getRetMsg() : JOIN_FAILED);
            }
        }, CommonUtils.getTTID());
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
