/*
 * Fetches the latest logistics entry for an order through an mtop request and hands it to a
 * CallbackListener that is used only once. loadLogisticInfo stores the listener and then either
 * starts a request with this object as the RequestClientListener or replays the cached message and
 * time at once. The network callbacks then fill message and time, or only message on error, and
 * notify and clear the listener. message, time and callbackListener are shared between these
 * paths, so a second load that comes before the first answer replaces the waiting listener.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderSdk;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.network.RequestClient;
import com.taobao.order.network.RequestClientListener;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LogisticsHolderComponent extends Component implements RequestClientListener {

    private static final String tagDesc = ComponentTag.LOGISTICS_HOLDER.getDesc();

    private String message;
    private String time;

    private RequestClient requestClient;
    private CallbackListener callbackListener;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public interface CallbackListener {
        void onLoadSuccess(String id, String message, String time);

        void onLoadFailed(String id, String message);
    }

    public LogisticsHolderComponent(JSONObject parsedObject) {
        super(parsedObject);
    }


    /**
     * Requests only while no message is cached and requestClient is null. Otherwise it replays the
     * cached message and time synchronously. Each listener is notified at most once and then
     * cleared.
     */
    public void loadLogisticInfo(String orderId, CallbackListener listener) {
        // The listener is set before the branch, so the replay below and the later request
        // callbacks both use it. It overwrites any listener that is still waiting.
        this.callbackListener = listener;
        if (TextUtils.isEmpty(message) && requestClient == null) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            RequestClient client = new OrderRequestClient();
            // The Ttid falls back to an empty string when OrderSdk returns none.
            client.initParam("mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId",
                    "1.0",
                    OrderSdk.getAppTtid() == null ? "" : OrderSdk.getAppTtid(), params, this);
            client.onStartRequest();
        } else if (callbackListener != null) {
            callbackListener.onLoadSuccess(orderId, message, time);
            callbackListener = null;
        }
    }

    @Override
    public void onSuccess(MtopResponse response, BaseOutDo baseOutDo, Object requestContext, Map<String, String> param) {
        String orderId = null;
        try {
            if (param != null) {
                orderId = param.get("orderId");
            }
            // The body is decoded as UTF-8. A null response or body, a missing "data" object or
            // bad JSON throws, and the catch sends it to notifyLoadFailed.
            String jsonResponse = new String(response.getBytedata(), "utf-8");
            JSONObject responseJson = JSON.parseObject(jsonResponse);
            JSONObject dataJson = responseJson.getJSONObject("data");
            JSONArray orderList = dataJson.getJSONArray("orderList");

            // Only the first order is read. An absent or empty orderList counts as a failure.
            if (orderList != null && orderList.size() > 0) {
                JSONArray transitList = orderList.getJSONObject(0).getJSONArray("transitList");
                // With three transit entries this reads index 2. An empty transitList throws here
                // and ends in the catch below.
                time = transitList.getJSONObject(transitList.size() - 1).getString("time");
                message = transitList.getJSONObject(transitList.size() - 1).getString("message");
                if (callbackListener != null) {
                    // The listener is cleared before it is called. A callback that starts another
                    // load therefore installs a new listener that is not wiped out afterwards.
                    CallbackListener listener = callbackListener;
                    callbackListener = null;
                    listener.onLoadSuccess(orderId, message, time);
                }
            } else {
                notifyLoadFailed(orderId);
            }
        } catch (Exception e) {
            //数据解析失败
            notifyLoadFailed(orderId);
        }
    }

    /**
     * Reports the failure with a null message and leaves message and time as they were. If message
     * is still empty, the next load sends a new request.
     */
    private void notifyLoadFailed(String orderId) {
        CallbackListener listener = callbackListener;
        callbackListener = null;
        if (listener != null) {
            listener.onLoadFailed(orderId, null);
        }
    }

    @Override
    public void onError(MtopResponse response, Object requestContext, Map<String, String> param) {
        notifyFailure(response, requestContext, param);
    }

    @Override
    public void onSystemError(MtopResponse response, Object requestContext, Map<String, String> param) {
        notifyFailure(response, requestContext, param);
    }

    @Override
    public void parseParamError(String ecode, String emsg, Map<String, String> param) {
        // Drops the listener without calling it.
        callbackListener = null;
    }

    @Override
    public void onStart(Map<String, String> param) {

    }

    /**
     * Stores the error text in message. A later loadLogisticInfo call then sees a non-empty
     * message and replays it through onLoadSuccess. A null response leaves everything unchanged.
     */
    private void notifyFailure(MtopResponse response, Object requestContext, Map<String, String> param) {
        String orderId = null;
        try {
            if (param != null) {
                orderId = param.get("orderId");
            }
            if (response != null) {
                //设置错误消息
                message = response.getRetMsg();
                // On this path the listener is called first and cleared afterwards, the reverse of
                // the order used on success.
                if (callbackListener != null) {
                    callbackListener.onLoadFailed(orderId, message);
                    callbackListener = null;
                }
            }
        } catch (Exception e) {
            //数据解析失败
        }
    }


}
