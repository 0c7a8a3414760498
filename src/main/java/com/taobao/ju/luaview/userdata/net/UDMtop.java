/*
 * Holds one mtop API call for a Lua script. The api name, version, JSON data and session flag live
 * in a lazily created MtopRequest, while the callback and wua flag are kept in fields. The
 * constructor obtains an mtop instance and fills the request from an options table and a callback.
 * request() builds the call, converts the response on a background task into a data table or an
 * error message, and hands the pair to the Lua callback on the UI thread. cancel() acts on the
 * ApiID saved by the latest request().
 */
package com.taobao.ju.luaview.userdata.net;

import com.taobao.luaview.global.LuaViewConfig;
import com.taobao.luaview.scriptbundle.asynctask.SimpleTask1;
import com.taobao.luaview.userdata.base.BaseUserdata;
import com.taobao.luaview.util.JsonUtil;
import com.taobao.luaview.util.LuaUtil;
import com.taobao.luaview.util.LuaViewUtil;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;
import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

import unnamed.MtopBuilder;
import unnamed.MtopInstance;

/**
 * UserData的Mtop请求类，封装Mtop接口
 */
public class UDMtop extends BaseUserdata {
    /**
     * Key looked up in the request data to override the global ttid.
     */
    private static final String KEY_TTID = "ttid";
    private MtopInstance mMtopInstance;
    private MtopRequest mRequest;
    private LuaFunction mCallback;
    /**
     * Overwritten by every request(), so cancel reaches only the most recent call.
     */
    private ApiID mApiID;
    private boolean mUseWua = false;
    private String mMteeUa = null;

    public UDMtop(Globals globals, LuaValue metaTable, Varargs varargs) {
        super(globals, metaTable, varargs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // initMtop runs first, so the ttid it passes is resolved before the options fill the
        // request data.
        initMtop();
        initVarargs();
    }

    /**
     * 初始化mtop
     */
    private void initMtop() {
        //初始化mtop
        mMtopInstance = MtopInstance.getInstance(getContext(), getTtid());
    }

    /**
     * 初始化ud参数
     */
    private void initVarargs() {
        final LuaValue options = mVarargs.opttable(1, null);//[1] options
        final LuaFunction callback = mVarargs.optfunction(2, null);//[2] callback
        // With no options table every value is null, so the request starts with a null api name,
        // version and data. Unlike the Lua version setter, no "1.0" default applies here.
        final String method = options != null ? options.get("method").optjstring(null) : null;
        final String version = options != null ? options.get("version").optjstring(null) : null;
        final LuaTable params = options != null ? options.get("params").opttable(null) : null;
        final String paramsStr = JsonUtil.toString(params);

        //设置参数
        setMethod(method);
        setVersion(version);
        setParams(paramsStr);
        setCallback(callback);
    }

    /**
     * 获取mtop请求
     */
    private MtopRequest getRequest() {
        // Created on first access so getters and setters can run in any order; every request
        // created here asks for ecode.
        if (mRequest == null) {
            synchronized (UDMtop.class) {
                mRequest = new MtopRequest();
                //统一处理 需要ecode
                mRequest.setNeedEcode(true);
            }
        }
        return mRequest;
    }

    /**
     * 设置mtop api名称
     */
    public UDMtop setMethod(String method) {
        getRequest().setApiName(method);
        return this;
    }

    /**
     * 获取mtop api名称
     */
    public String getMethod() {
        return getRequest().getApiName();
    }

    /**
     * 设置mtop版本
     */
    public UDMtop setVersion(String version) {
        getRequest().setVersion(version);
        return this;
    }

    /**
     * 获取mtop版本
     */
    public String getVersion() {
        return getRequest().getVersion();
    }

    /**
     * 设置参数
     */
    public UDMtop setParams(String params) {
        getRequest().setData(params);
        return this;
    }

    /**
     * 获取参数
     */
    public String getParams() {
        return getRequest().getData();
    }

    /**
     * 设置返回回调
     */
    public UDMtop setCallback(LuaFunction callback) {
        mCallback = callback;
        return this;
    }

    /**
     * 获取返回回调
     */
    public LuaFunction getCallback() {
        return mCallback;
    }

    /**
     * 设置是否使用wua
     */
    public UDMtop setUseWua(boolean useWua) {
        mUseWua = useWua;
        return this;
    }

    /**
     * 是否使用wua
     */
    public boolean isUseWua() {
        return mUseWua;
    }

    /**
     * 设置UA
     */
    public UDMtop setMteeUa(String mteeua) {
        mMteeUa = mteeua;
        return this;
    }

    /**
     * 获取UA
     */
    public String getMteeUa() {
        return mMteeUa;
    }

    /**
     * 设置是否需要session
     */
    public UDMtop setNeedSession(boolean needSession) {
        getRequest().setNeedSession(needSession);
        return this;
    }

    /**
     * 是否需要session
     */
    public boolean isNeedSession() {
        return getRequest().isNeedSession();
    }

    /**
     * 请求mtop
     */
    public UDMtop request() {
        // The ttid is resolved again here, so a ttid found in the request data at this point is
        // used for this call.
        final MtopBuilder builder = mMtopInstance.build(getRequest(), getTtid());
        //是否使用wua 处理
        if (isUseWua()) {
            builder.useWua();
        }

        //请求 builder
        mApiID = builder.addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(final MtopFinishEvent event, Object object) {
                new SimpleTask1<LuaValue[]>() {
                    @Override
                    protected LuaValue[] doInBackground(Object... params) {
                        LuaValue[] result = null;
                        MtopResponse response = event.getMtopResponse();
                        if (response != null) {
                            // Exactly one of the pair is non-nil. Success gives a table converted
                            // from the data JSON with a nil error, and each failure branch gives
                            // nil data with the response's ret message.
                            LuaValue resultData = LuaValue.NIL;
                            LuaValue errorMsg = LuaValue.NIL;
                            //成功
                            if (response.isApiSuccess()) {
                                JSONObject json = response.getDataJsonObject();
                                //解析完毕。
                                resultData = JsonUtil.toLuaTable(json);

                            } else if (response.isSessionInvalid()) {
                                //session失效，避免throw
                                errorMsg = LuaString.valueOf(response.getRetMsg());
                            } else if ((response.isSystemError() || response.isNetworkError()
                                    || response.isExpiredRequest() || response.is41XResult() ||
                                    response.isApiLockedResult() || response.isMtopSdkError())) {
                                //系统/网络异常/41X/sdk，不往上抛
                                errorMsg = LuaString.valueOf(response.getRetMsg());
                            } else {
                                //api业务错误
                                errorMsg = LuaString.valueOf(response.getRetMsg());
                            }

                            result = new LuaValue[]{resultData, errorMsg};
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(LuaValue[] result) {
                        //回调callback
                        if (result != null) {
                            callCallback(result[0], result[1]);
                        }
                    }
                }.execute();
            }
        }).asyncRequest();
        return this;
    }

    /**
     * 回调到UD
     */
    private void callCallback(final LuaValue data, final LuaValue errorMsg) {
        // Lua callbacks are invoked on the UI thread. The stored callback is read when the
        // runnable runs, so replacing it before then changes which function receives this result.
        LuaViewUtil.runOnUiThread(getContext(), new Runnable() {
            @Override
            public void run() {
                LuaUtil.callFunction(mCallback, data, errorMsg);
            }
        });
    }

    /**
     * 取消请求
     */
    public UDMtop cancel() {
        // Before the first request() there is no ApiID, and cancelling does nothing.
        if (mApiID != null) {
            mApiID.cancelApiCall();
        }
        return this;
    }

    /**
     * 取请求参数中的ttid，默认为globals的ttid
     */
    private String getTtid() {
        MtopRequest request = getRequest();
        // A "ttid" entry in the request's data params wins; otherwise the global LuaViewConfig
        // ttid is returned.
        if (request.dataParams != null && request.dataParams.containsKey(KEY_TTID)) {
            return (String) request.dataParams.get(KEY_TTID);
        }
        return LuaViewConfig.getTtid();
    }
}
