package com.taobao.ju.android.detail.subscriber.trade;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.BaseTradeParams;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestClient;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Adds the chosen item to the cart (mtop.trade.addBag). An item that still needs the group joined
 * joins first (20703) and comes back here with the same parameters.
 */
public class AddCartSubscriber implements EventSubscriber<AddCartEvent> {
    private static final String ADD_CART_SUCCESS = "添加成功，在购物车等亲~";
    private static final String ADD_CART_FAILED = "添加购物车失败";

    private ItemDetailActivity mActivity;

    public AddCartSubscriber(ItemDetailActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public EventResult handleEvent(AddCartEvent event) {
        TradeParams tradeParams = event.tradeParams;
        if (tradeParams == null || tradeParams.baseTradeParams == null) {
            return DetailEventResult.FAILURE;
        }
        if (!CommonUtils.getLogin().checkSessionValid()) {
            CommonUtils.getLogin().login(true);
            return DetailEventResult.FAILURE;
        }
        BaseTradeParams params = tradeParams.baseTradeParams;
        if (tradeParams.needJoin) {
            AddCartEvent next = new AddCartEvent(new TradeParams(params, false));
            EventCenter.post(mActivity, new JoinJhsEvent(new JoinJhsParams(params.itemId, "toCart", next, params)));
            return DetailEventResult.SUCCESS;
        }
        Map<String, String> exParams = new HashMap<String, String>();
        if (params.exParams != null) {
            exParams.putAll(params.exParams);
        }
        long buyNum = params.buyNum > 1 ? params.buyNum : 1;
        AddBagRequestParams requestParams = new AddBagRequestParams(params.itemId, params.skuId, "" + buyNum,
                params.serviceId, params.areaId, exParams);
        new AddBagRequestClient().execute(requestParams, new MtopRequestListener<MtopResponse>() {
            @Override
            public void onSuccess(MtopResponse response) {
                CommonUtils.showToast(response != null && response.isApiSuccess() ? ADD_CART_SUCCESS : ADD_CART_FAILED);
            }

            @Override
            public void onFailure(MtopResponse response) {
                CommonUtils.showToast(response != null && response.getRetMsg() != null ? response.getRetMsg() : ADD_CART_FAILED);
            }
        }, CommonUtils.getTTID());
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
