/*
 * Sends weapp network requests as POST calls through the mtop RemoteBusiness client and converts
 * the replies into weapp responses. sendRequest checks login, adds the user id when login is
 * needed, stores the listener, and calls startRequest. startRequest builds the request body from
 * the session id and the request's parameters. The client reports back through onSuccess or
 * onError on this object, which convert the MtopResponse and pass it to the stored listener. The
 * listener and client fields hold only the latest request, so a second request on the same
 * instance replaces them before the first one answers.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.api.Login;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.tmall.oreo.dysdk.weapp.CloneableNetworkAdapter;
import com.tmall.wireless.config.AppConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * weapp mtop请求执行类
 */

public class JuOreoAdapterWeappMtopRequest extends CloneableNetworkAdapter implements IRemoteListener, MtopCallback.MtopCacheListener {
    /**
     * Set only in the constructor in the shown code.
     */
    protected Context mAppContext;
    protected RemoteBusiness mRemoteBusiness;
    protected WeAppRequestListener mRequestListener;

    public JuOreoAdapterWeappMtopRequest(Context appContext) {
        // An Application is kept as is; any other context is replaced by its application context,
        // so the adapter does not hold an activity.
        if (Application.class.isInstance(appContext)) {
            this.mAppContext = appContext;
        } else {
            this.mAppContext = appContext.getApplicationContext();
        }

    }

    @Override
    public boolean sendRequest(WeAppRequestListener listener, WeAppRequest weAppRequest) {
        if (weAppRequest == null) {
            return false;
        } else if (this.mActivityContext != null && weAppRequest.needLogin && !this.isLogin()) {
            Login.login(true);
            return false;
        } else {
            if (weAppRequest.needLogin) {
                if (weAppRequest.paramMap == null) {
                    weAppRequest.paramMap = new HashMap<>();
                }

                // When login is needed, the user id is added to the caller's own request object,
                // and the map is created if it is absent.
                weAppRequest.paramMap.put("userId", Login.getUserId());
            }

            this.mRequestListener = listener;
            // startRequest as written here returns true in every path, so true only means the call
            // was started.
            boolean result = this.startRequest(weAppRequest.apiName, weAppRequest.apiVersion, weAppRequest.needLogin, weAppRequest.needCache,
                    weAppRequest.requestContext, weAppRequest.requestType, weAppRequest.responseClass, weAppRequest.paramMap);
            return result;
        }
    }

    protected boolean startRequest(String apiName, String apiVersion, boolean needLogin, boolean needCache, Object reqContext, int requestType, Class<?> responseClass,
                                   Map<String, Serializable> paramMap) {
        boolean result = true;
        // A missing or empty version defaults to "1.0".
        if (TextUtils.isEmpty(apiVersion)) {
            apiVersion = "1.0";
        }

        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(apiName);
        mtopRequest.setVersion(apiVersion);
        // Ecode is asked for only when the request needs login. The session flag follows whether a
        // valid session exists at this moment.
        mtopRequest.setNeedEcode(needLogin);
        mtopRequest.setNeedSession(Login.checkSessionValid());
        JSONObject params = new JSONObject();
        // sid is put first, so a parameter named sid in paramMap overwrites it.
        params.put("sid", Login.getSid());
        if (paramMap != null) {
            String paramKey;
            // The key is read in the loop body and put in the update clause. For example, a
            // paramMap of {a: 1, b: 2} gives data holding sid, a and b.
            for (Iterator<String> iterator = paramMap.keySet().iterator(); iterator.hasNext(); params.put(paramKey, paramMap.get(paramKey))) {
                paramKey = iterator.next();
            }
        }

        mtopRequest.setData(params.toString());
        String ttid = AppConfig.ttid;
        this.mRemoteBusiness = (RemoteBusiness) RemoteBusiness.build(this.mAppContext, mtopRequest, ttid).reqContext(reqContext).reqMethod(MethodEnum.POST);
        this.mRemoteBusiness.setJsonType(JsonTypeEnum.ORIGINALJSON);
        this.mRemoteBusiness.useCache();
        this.mRemoteBusiness.addListener(this);
        // Only the presence of a useWua key in the parameters matters, not its value.
        if (params.containsKey("useWua")) {
            this.mRemoteBusiness.useWua();
        }

        // Starts the call. Replies arrive through the listener methods of this object.
        this.mRemoteBusiness.registeListener(this).startRequest(requestType, responseClass);
        return result;
    }

    private boolean isLogin() {
        return Login.checkSessionValid();
    }

    /**
     * A null response still yields an empty WeAppResponse, so listeners are never given null. The
     * HTTP code becomes text, for example 200 becomes "200". JSON data is set only when the
     * response has a data object.
     */
    private WeAppResponse toWeAppResponse(MtopResponse response) {
        WeAppResponse weapResponse = new WeAppResponse();
        if (response != null) {
            weapResponse.setByteData(response.getBytedata());
            weapResponse.setHttpCode("" + response.getResponseCode());
            weapResponse.setErrorCode(response.getRetCode());
            weapResponse.setErrorMsg(response.getRetMsg());
            if (response.getDataJsonObject() != null) {
                weapResponse.setJsonData(response.getDataJsonObject().toString());
            }
        }
        return weapResponse;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
        if (this.mRequestListener != null) {
            WeAppResponse weapResponse = this.toWeAppResponse(response);
            this.mRequestListener.onSuccess(requestType, context, weapResponse);
        }

    }

    /**
     * Cached replies are not passed on to the listener.
     */
    @Override
    public void onCached(MtopCacheEvent event, Object arg) {
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        if (this.mRequestListener != null) {
            WeAppResponse weapResponse = this.toWeAppResponse(response);
            this.mRequestListener.onError(requestType, context, weapResponse);
        }

        // A failure toast is shown only when the request context came from a send-request action.
        // It appears on the activity if one is set, otherwise on the application context.
        if (SendRequestActionExecutor.SendRequestActionContext.class.isInstance(context)) {
            Toast.makeText(this.mActivityContext != null ? this.mActivityContext : this.mAppContext, "操作失败", Toast.LENGTH_SHORT).show();
        }

    }
}
