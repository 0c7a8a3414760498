/*
 * Adapts the purchase module's queries to mtop. initQuery builds a POST request from the api, the
 * version and a JSON form of the parameter map, keeps the listener weakly and registers this
 * object for callbacks. executeQuery starts the request and cancelQuery cancels it. initQuery must
 * run first, since the other methods and the callbacks read the fields it sets, and each call
 * replaces the previous request and listener. The three callbacks forward the response bytes and
 * error fields to the listener and record a click for buildOrder responses.
 */
package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class QueryProvider implements QueryClient, IRemoteBaseListener {

    private Context mContext;
    private RemoteBusiness remoteBusiness;
    private WeakReference<QueryListener> queryListenerRef;

    /**
     * The context must be an Activity, since setHeaders casts it to read itemId. mContext is kept
     * only for tracking. Only mtop.trade.createOrder requests get useWua, and an empty domain
     * leaves the default domain in place.
     */
    @Override
    public QueryClient initQuery(Context context, String domain, String api, String apiVersion, Map<String, String> map, QueryListener listener) {
        String ttid = EnvConfig.TTID;

        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(api);
        mtopRequest.setVersion(apiVersion);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
        mtopRequest.setData(JSONObject.toJSONString(map));

        // The reference is weak so that this provider does not keep the listener alive. Once the
        // listener is collected, callbacks skip both the listener and the tracking.
        queryListenerRef = new WeakReference(listener);

        remoteBusiness = RemoteBusiness.build(mtopRequest, ttid);
        remoteBusiness.mtopProp.setMethod(MethodEnum.POST);
        remoteBusiness.registeListener(this);
        remoteBusiness.setBizId(24);
        if (TextUtils.equals(api, "mtop.trade.createOrder")) {
            remoteBusiness.useWua();
        }
        setHeaders(context);
        mContext = context;
        if (!TextUtils.isEmpty(domain)) {
            remoteBusiness.setCustomDomain(domain);
        }
        return this;
    }

    /**
     * An itemId extra on the activity's intent becomes an x-itemid request header. Without a
     * non-empty itemId, no header is set.
     */
    private void setHeaders(Context context) {
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        if (intent != null) {
            String itemId = intent.getStringExtra("itemId");
            if (!TextUtils.isEmpty(itemId)) {
                Map<String, String> headMap = new HashMap();
                headMap.put("x-itemid", itemId);
                remoteBusiness.headers(headMap);// 设置业务header信息
            }
        }
    }

    @Override
    public void executeQuery() {
        if(remoteBusiness != null) {
            remoteBusiness.startRequest();
        }
    }

    @Override
    public void cancelQuery() {
        if (remoteBusiness != null) {
            remoteBusiness.cancelRequest();
        }
    }

    @Override
    public boolean showErrorCode() {
        return false;
    }

    @Override
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo o, Object o1) {
        QueryListener queryListener = queryListenerRef.get();
        if (queryListener != null) {
            queryListener.onSuccess(mtopResponse.getBytedata(), false, false);
            track(mtopResponse);
        }
    }

    /**
     * The server's retMsg is passed as is, even when null, unlike onSystemError, which substitutes
     * a fixed text.
     */
    @Override
    public void onError(int id, MtopResponse mtopResponse, Object o) {
        QueryListener queryListener = queryListenerRef.get();
        if (queryListener != null) {
            boolean apiLockedResult = mtopResponse.isApiLockedResult();
            String retCode = mtopResponse.getRetCode();
            String errorMsg = mtopResponse.getRetMsg();
            String errorCode = mtopResponse.getMappingCode();
            int responseCode = mtopResponse.getResponseCode();
            byte[] content = mtopResponse.getBytedata();
            queryListener.onFailure(apiLockedResult, retCode, errorMsg, errorCode, responseCode, content, false, false);
            track(mtopResponse);
        }
    }

    /**
     * The message is chosen in order: a network error gives a fixed network notice, an API-locked
     * result keeps the server's retMsg, a null retMsg gives a fixed "busy, try later" notice, and
     * otherwise retMsg is used. Example: a network error with a non-null retMsg still shows the
     * network notice.
     */
    @Override
    public void onSystemError(int id, MtopResponse mtopResponse, Object o) {
        QueryListener queryListener = queryListenerRef.get();
        if (queryListener != null) {
            boolean apiLockedResult = mtopResponse.isApiLockedResult();
            String retCode = mtopResponse.getRetCode();
            String errorCode = mtopResponse.getMappingCode();
            String errorMsg;
            if (mtopResponse.isNetworkError()) {
                errorMsg = "亲，您的手机网络不太顺畅喔~";
            }else if (mtopResponse.isApiLockedResult()) {
                errorMsg = mtopResponse.getRetMsg();
            } else if (mtopResponse.getRetMsg() == null) {
                errorMsg = "哎哟喂，被挤爆啦，请稍后重试";
            } else {
                errorMsg = mtopResponse.getRetMsg();
            }
            int responseCode = mtopResponse.getResponseCode();
            byte[] content = mtopResponse.getBytedata();
            queryListener.onFailure(apiLockedResult, retCode, errorMsg, errorCode, responseCode, content, false, false);
            track(mtopResponse);
        }
    }

    /**
     * Only responses whose api is mtop.trade.buildOrder are tracked. The action is "success" when
     * isApiSuccess is true and "error" otherwise. The click is logged against the context saved by
     * initQuery.
     */
    private void track(MtopResponse mtopResponse){
        if(mtopResponse != null){
            String apiName = mtopResponse.getApi();
            if("mtop.trade.buildOrder".equals(apiName)){
                JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ORDERSUBMIT_BTN_BuildOrder).add(ParamType.PARAM_ACTION.getName(), mtopResponse.isApiSuccess() ? "success" : "error"), true);
            }
        }
    }
}
