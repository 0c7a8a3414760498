/*
 * Sends WeApp requests as MTOP calls through RemoteBusiness and passes the results back as
 * WeAppResponse objects. sendRequest first checks login, adds userId when login is required, and
 * stores the listener. startRequest then builds a POST request whose data is a JSON object with
 * sid and the caller's params, and starts it with this object as callback. The listener is a
 * single field overwritten by each send, so callbacks for an earlier request that is still in
 * flight go to the latest listener.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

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

public class TbOreoAdapterWeappMtopRequest extends CloneableNetworkAdapter implements IRemoteListener, MtopCallback.MtopCacheListener{

    protected WeAppRequestListener mRequestListener;
    protected Context mAppContext;
    protected RemoteBusiness mRemoteBusiness;

    public TbOreoAdapterWeappMtopRequest(Context context){
        super();
        // An Application is kept as is; any other context is reduced to its application context.
        if(Application.class.isInstance(context)) {
            mAppContext = context;
        } else {
            mAppContext = context.getApplicationContext();
        }
    }

    @Override
    public boolean sendRequest(WeAppRequestListener listener, WeAppRequest requestDO) {
        if(requestDO != null){
            // Only with an activity context does a login-required request without a valid session
            // open the login UI and return false. Without one, the request is sent anyway.
            if(mActivityContext != null && requestDO.needLogin && !isLogin()){
                Login.login(true);
                return false;
            } else {
                if(requestDO.needLogin) {
                    if(requestDO.paramMap == null) {
                        requestDO.paramMap = new HashMap<>();
                    }
                    // Writes into the caller's request object, creating its map if needed, and
                    // overwrites any "userId" the caller set.
                    requestDO.paramMap.put("userId", Login.getUserId());
                }

                mRequestListener = listener;
                return startRequest(requestDO.apiName, requestDO.apiVersion, requestDO.needLogin, requestDO.needCache,
                        requestDO.requestContext, requestDO.requestType, requestDO.responseClass, requestDO.paramMap);
            }
        } else {
            return false;
        }
    }

    protected boolean startRequest(String apiName, String apiVersion, boolean needLogin, boolean needCache, Object requestContext, int requestType, Class<?> responseClass, Map<String, Serializable> paramMap){
        String version = apiVersion;
        // Null or empty versions fall back to "1.0".
        if(TextUtils.isEmpty(apiVersion)){
           version = "1.0";
        }

        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        request.setVersion(version);
        request.setNeedEcode(needLogin);
        // The session flag follows the current session, not needLogin.
        request.setNeedSession(Login.checkSessionValid());

        JSONObject dataObject = new JSONObject();
        // sid is put first, so a "sid" entry in paramMap overrides it.
        dataObject.put("sid", Login.getSid());
        if (paramMap != null) {
            Iterator<String> iterator = paramMap.keySet().iterator();
            while(iterator.hasNext()){
                String key = iterator.next();
                Serializable value = paramMap.get(key);
                dataObject.put(key, value);
            }
        }

        request.setData(dataObject.toString());
        mRemoteBusiness = (RemoteBusiness) RemoteBusiness.build(mAppContext, request, AppConfig.ttid).reqContext(requestContext).reqMethod(MethodEnum.POST);
        mRemoteBusiness.setJsonType(JsonTypeEnum.ORIGINALJSON);
        mRemoteBusiness.useCache();
        mRemoteBusiness.addListener(this);

        // Only the key's presence counts: {"useWua": false} still turns wua on.
        if (dataObject.containsKey("useWua")) {
            mRemoteBusiness.useWua();
        }
        mRemoteBusiness.registeListener(this).startRequest(requestType, responseClass);
        return true;
    }

    private boolean isLogin(){
        return Login.checkSessionValid();
    }

    /**
     * A null response gives an empty WeAppResponse. The HTTP code becomes text, for example 200
     * becomes "200". JSON data is set only when the response has a data object.
     */
    private WeAppResponse toWeAppResponse(MtopResponse rspObject){
        WeAppResponse result = new WeAppResponse();
        if (rspObject != null) {
            result.setByteData(rspObject.getBytedata());
            result.setHttpCode("" + rspObject.getResponseCode());
            result.setErrorCode(rspObject.getRetCode());
            result.setErrorMsg(rspObject.getRetMsg());
            if (rspObject.getDataJsonObject() != null) {
                result.setJsonData(rspObject.getDataJsonObject().toString());
            }
        }
        return result;
    }


    @Override
    public void onSuccess(int requestType, MtopResponse rspObject, BaseOutDo rspObjectBaseOut, Object requestContext) {
        if (mRequestListener != null) {
            WeAppResponse result = this.toWeAppResponse(rspObject);
            mRequestListener.onSuccess(requestType, requestContext, result);
        }
    }

    /**
     * Cache events are ignored; results arrive only through onSuccess and onError.
     */
    @Override
    public void onCached(MtopCacheEvent mtopCacheEvent, Object o) {

    }

    @Override
    public void onError(int requestType, MtopResponse rspObject, Object requestContext) {
        if (mRequestListener != null) {
            WeAppResponse result = this.toWeAppResponse(rspObject);
            mRequestListener.onError(requestType, requestContext, result);
        }
        // The toast follows the listener callback and appears only for SendRequestActionContext
        // requests. It uses the activity context when one is set and the application context
        // otherwise.
        if (SendRequestActionExecutor.SendRequestActionContext.class.isInstance(requestContext)) {
            Toast.makeText(mActivityContext != null ? mActivityContext : mAppContext, "操作失败", Toast.LENGTH_SHORT).show();
        }

    }
}
