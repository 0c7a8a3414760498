/*
 * Sends two cart requests through RemoteBusiness and reports the outcome to a DataCallBack. Adding
 * to cart uses the public addShoppingCartParams field, which is created once in the constructor
 * and can be set by callers before each call; the price query takes fresh params on every call.
 * Each method calls onLoadDataStart, attaches a listener and then starts the request; the listener
 * routes system errors and errors to onFailed and success to onSuccess. Only the add path requests
 * POST and raises a monitor alarm on failure, and only the price path allows a null callback and
 * unwraps typed data.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.AddShoppingCartParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponseBean;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 超市加入购物车与购物车
 *
 */

public class ShoppingCartService {
    /*
     * 服务接口需要的参数信息
     */
    public AddShoppingCartParams addShoppingCartParams = null;

    /**
     * Creates the params up front so callers can fill their fields before addShoppingCart runs.
     */
    public ShoppingCartService() {
        addShoppingCartParams = new AddShoppingCartParams();
    }

    /**
     * callBack must not be null, because onLoadDataStart and every listener branch call it
     * unconditionally; success always reports null, since the reply is read only as a plain
     * BaseOutDo.
     */
    public void addShoppingCart(final DataCallBack callBack) {
        callBack.onLoadDataStart();
        RemoteBusiness mRemoteBusiness = RemoteBusiness.build(this.addShoppingCartParams);
        mRemoteBusiness.reqMethod(MethodEnum.POST).addListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int arg0, MtopResponse response, Object c) {
                // Reports the response code and message to the caller, then commits an alarm whose
                // detail joins the ret code and message with one space, so code X with message Y
                // becomes "X Y".
                callBack.onFailed(response, response.getResponseCode(), response.getRetMsg());
                AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-159", response.getRetCode() + " " + response.getRetMsg());
            }

            @Override
            public void onSuccess(int arg0, MtopResponse arg1, BaseOutDo b, Object c) {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int arg0, MtopResponse response, Object c) {
                callBack.onFailed(response, response.getResponseCode(), response.getRetMsg());
                AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-159", response.getRetCode() + " " + response.getRetMsg());
            }
        });

        mRemoteBusiness.startRequest(BaseOutDo.class);
    }

    /**
     * 查询购物车价格接口
     *
     * @param params
     *            请求参数
     */
    public void queryCartPrice(QueryCartPriceParams params, final DataCallBack<QueryCartPriceResponse> callBack) {
        // A null callBack skips this start notice and every later result.
        if (callBack != null) {
            callBack.onLoadDataStart();
        }

        // With no reqMethod call, this request uses the builder's default method, unlike the POST
        // in addShoppingCart.
        RemoteBusiness mRemoteBusiness = RemoteBusiness.build(params);

        mRemoteBusiness.addListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopresponse, Object obj) {
                if (callBack == null) {
                    return;
                }
                callBack.onFailed(mtopresponse, mtopresponse.getResponseCode(), mtopresponse.getRetMsg());
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopresponse, BaseOutDo obj, Object obj1) {
                if (callBack == null) {
                    return;
                }
                // A null business object counts as a failure even though onSuccess fired;
                // otherwise the cast holds because startRequest below names
                // QueryCartPriceResponseBean, whose getData returns that type.
                if (obj != null) {
                    QueryCartPriceResponse result = (QueryCartPriceResponse) obj.getData();
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailed(mtopresponse, mtopresponse.getResponseCode(), mtopresponse.getRetMsg());
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopresponse, Object obj) {
                if (callBack == null) {
                    return;
                }
                callBack.onFailed(mtopresponse, mtopresponse.getResponseCode(), mtopresponse.getRetMsg());
            }
        });

        mRemoteBusiness.startRequest(QueryCartPriceResponseBean.class);
    }

}
