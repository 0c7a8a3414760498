/*
 * Adds an item to the shopping bag through mtop.trade.addBag version 3.0. request flattens a
 * BuyActionVO into a JSON body, posts it through AsynApiTask and returns the task so calls can
 * chain. The reply is not decoded into a typed object; parseResponse returns the MtopResponse
 * unchanged.
 */
package com.taobao.tao.detail.biz.api5.cart;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.tao.detail.uimodel.BuyActionVO;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AddBagTask extends AsynApiTask{
    /**
     * 默认的接口名称
     */
    public static final String API_NAME = "mtop.trade.addBag";
    /**
     * 默认的接口版本
     */
    public static final String version = "3.0";
    /**
     * 是否需要ecode
     */
    public static final boolean NEED_ECODE = true;

    public AddBagTask(Context context) {
        super(context);
    }

    public AddBagTask request(BuyActionVO buyActionVO, ApiRequestListener requestListener) {
        ApiRequest request = new ApiRequest();
        request.apiName = API_NAME;
        request.needEcode = NEED_ECODE;
        request.version = version;
        Map<String, String> data = new HashMap<String, String>();
        data.put("itemId", buyActionVO.itemId);
        data.put("skuId", buyActionVO.skuId);
        // Quantity is sent as a string, like every other value in the body map.
        data.put("quantity", String.valueOf(buyActionVO.quantity));
        // Service ids and the area id are added to the cart parameters, which are then serialized
        // on their own. As a result, exParams holds a JSON string nested inside the outer JSON
        // body, e.g. {"itemId":"1","exParams":"{\"divisionId\":\"…\"}"}.
        Map<String, String> exparams = buyActionVO.getCartParams();
        exparams.put("serviceId", buyActionVO.serviceIdValues);
        exparams.put("divisionId", buyActionVO.areaId);
        data.put("exParams", JSON.toJSONString(exparams));
        request.data = JSON.toJSONString(data);
        // Sent as POST with no separate parameters map, since everything travels in request.data.
        request.post = true;
        super.request(request, null, requestListener);
        return this;
    }

    @Override
    protected Class<? extends BaseOutDo> getResponseClass() {
        // Only the base response class is given, because parseResponse below returns the raw
        // MtopResponse instead of a decoded body.
        return BaseOutDo.class;
    }

    @Override
    public Object parseResponse(MtopResponse mtopResponse) {
        return mtopResponse;
    }

}
