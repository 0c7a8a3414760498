/*
 * Sends two MTOP calls through RemoteBusiness, add-to-cart and cart price query, and reports each
 * one to a DataCallBack. The callback gets onLoadDataStart before the request is built, then
 * either onSuccess or onFailed from the listener. Add-to-cart reads the shared
 * addShoppingCartParams field, so callers fill it first, while the price query takes its params
 * per call.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.AddShoppingCartParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponseBean;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.SearchStats;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class ShoppingService {

    /**
     * One params object is reused for every add-to-cart call, so itemId, skuId and quantity must
     * be set before each addShoppingCart.
     */
    public AddShoppingCartParams addShoppingCartParams = null;

    public ShoppingService() {
        addShoppingCartParams = new AddShoppingCartParams();
    }

    /**
     * 添加到购物车
     */
    public void addShoppingCart(final DataCallBack dataBack) {
        // dataBack is used without a null check here, unlike queryCartPrice, so a null callback
        // throws before any request is sent.
        dataBack.onLoadDataStart();

        RemoteBusiness rb = RemoteBusiness.build(addShoppingCartParams);

        // Sent as POST; system and business errors are handled alike, passing the response code
        // and message to onFailed and raising an alarm with the fixed code -159 and the retCode
        // plus retMsg text.
        rb.reqMethod(MethodEnum.POST).addListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {

                dataBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-159", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }

            @Override
            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                // The response body is not read: success is signalled with a null result.
                dataBack.onSuccess(null);
            }

            @Override
            public void onError(int requestType, MtopResponse mtopResponse, Object o) {
                dataBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-159", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }
        });

        rb.startRequest(BaseOutDo.class);
    }

    /**
     * 查询购物车
     */
    public void queryCartPrice(QueryCartPriceParams params, final DataCallBack<QueryCartPriceResponse> dataBack) {
        // The callback is optional here; the request is still sent when it is null, and each
        // listener method then returns early.
        if (dataBack != null)
            dataBack.onLoadDataStart();

        RemoteBusiness remoteBusiness = RemoteBusiness.build(params);

        remoteBusiness.addListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
                if (dataBack == null)
                    return;
                dataBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
            }

            @Override
            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                if (dataBack == null)
                    return;
                // A null parsed object counts as a failure; otherwise the data of the
                // QueryCartPriceResponseBean is cast to QueryCartPriceResponse.
                if (baseOutDo != null) {
                    QueryCartPriceResponse result = (QueryCartPriceResponse) baseOutDo.getData();
                    dataBack.onSuccess(result);
                } else {
                    dataBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                }
            }

            @Override
            public void onError(int requestType, MtopResponse mtopResponse, Object o) {
                if (dataBack == null)
                    return;
                // Unlike addShoppingCart, failures here raise no alarm.
                dataBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
            }
        }).startRequest(QueryCartPriceResponseBean.class);

    }
}
