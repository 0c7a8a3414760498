/*
 * Lua userdata that wraps a single Mtop API call. The constructor reads an options table {method,
 * version, params} and a callback function from the script arguments into a lazily created
 * MtopRequest, with params serialized to JSON. request() builds and sends the call asynchronously,
 * converts the finish event into a (data, error) pair on a background task, and hands that pair to
 * the Lua callback on the UI thread. The chainable setters only affect calls made after them, and
 * cancel() needs the ApiID stored by request().
 */
package com.taobao.ju.android.luaview.sdk.net;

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
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import org.json.JSONObject;
import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

/**
 * Lua Mtop 封装
 */
public class UDMtop extends BaseUserdata {
    private ApiID mApiID;
    private MtopRequest mRequest;
    private Mtop mMtopInstance;
    private LuaFunction mCallback;
    private boolean mUseWua = false;//是否使用wua
    private String mMteeUa = null;//mtee签名

    public UDMtop(Globals globals, LuaValue metaTable, Varargs varargs) {
        super(globals, metaTable, varargs);
        init();
    }

    private void init() {
        this.initMtop();
        this.initVarargs();
    }

    private void initMtop() {
        // getTtid calls getRequest(), so the MtopRequest is created here as a side effect, before
        // initVarargs fills in method, version and data.
        mMtopInstance = Mtop.instance(getContext(), getTtid());
    }

    private void initVarargs() {
        // Argument 1 is the options table and argument 2 the callback function. A missing table
        // leaves method, version and params null.
        final LuaTable paramsLua = LuaUtil.getTable(initParams, 1);
        final LuaFunction callbackLua = LuaUtil.getFunction(initParams, 2);
        String method = null;
        String version = null;
        LuaTable paramTableVal = null;

        if (paramsLua != null) {
            method = paramsLua.get("method").optjstring(null);
            version = paramsLua.get("version").optjstring(null);
            paramTableVal = paramsLua.get("params").opttable(null);
        }

        // The nested Lua params table is sent as a JSON string in the request's data field.
        String params = JsonUtil.toString(paramTableVal);
        setMethod(method).setVersion(version).setParams(params).setCallback(callbackLua);
    }

    private MtopRequest getRequest() {
        if (mRequest == null) {
            synchronized (UDMtop.class) {
                mRequest = new MtopRequest();
                mRequest.setNeedEcode(true);
            }
        }
        return mRequest;
    }

    public UDMtop setMethod(String method) {
        getRequest().setApiName(method);
        return this;
    }

    public String getMethod() {
        return getRequest().getApiName();
    }

    public UDMtop setVersion(String version) {
        getRequest().setVersion(version);
        return this;
    }

    public String getVersion() {
        return getRequest().getVersion();
    }

    public UDMtop setParams(String params) {
        getRequest().setData(params);
        return this;
    }

    public String getParams() {
        return getRequest().getData();
    }

    public UDMtop setCallback(LuaFunction callback) {
        mCallback = callback;
        return this;
    }

    public LuaFunction getCallback() {
        return mCallback;
    }

    public UDMtop setUseWua(boolean useWua) {
        mUseWua = useWua;
        return this;
    }

    public boolean isUseWua() {
        return mUseWua;
    }

    public UDMtop setMteeUa(String mteeUa) {
        mMteeUa = mteeUa;
        return this;
    }

    public String getMteeUa() {
        return mMteeUa;
    }

    public UDMtop setNeedSession(boolean needSession) {
        getRequest().setNeedSession(needSession);//需要sessions
        return this;
    }

    public boolean isNeedSession() {
        return getRequest().isNeedSession();
    }

    /**
     * 发送Mtop请求
     */
    public UDMtop request() {
        //构建请求
        final MtopBuilder mtopBusiness =
                mMtopInstance.build(getRequest(), getTtid());
        //buildUa
        if (isUseWua()) {
            // The flag must be set before request() is called, because it is read only while the
            // builder is being set up.
            mtopBusiness.useWua();
        }

        //发送请求
        mApiID = mtopBusiness.addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(final MtopFinishEvent event, Object object) {
                // Converting the response's JSON into Lua tables runs in doInBackground, and the
                // finished pair is passed to onPostExecute.
                new SimpleTask1<LuaValue[]>() {
                    @Override
                    protected LuaValue[] doInBackground(Object... params) {
                        MtopResponse response = event.getMtopResponse();
                        LuaValue[] values = null;
                        // A null response leaves values null, and onPostExecute then skips the
                        // callback, so the script gets no call at all.
                        if (response != null) {
                            LuaValue result = LuaValue.NIL;
                            LuaValue error = LuaValue.NIL;
                            // On success, error stays NIL and result is the data JSON as a Lua
                            // table. On failure, result stays NIL and error carries the ret
                            // message, which is the same value in all three failure branches.
                            if (response.isApiSuccess()) {
                                final JSONObject obj = response.getDataJsonObject();
                                result = JsonUtil.toLuaTable(obj);
                            } else {
                                if (response.isSessionInvalid()) {
                                    error = LuaString.valueOf(response.getRetMsg());
                                } else if ((response.isSystemError() || response.isNetworkError()
                                        || response.isExpiredRequest()
                                        || response.is41XResult() || response.isApiLockedResult()
                                        || response.isMtopSdkError())) {
                                    error = LuaString.valueOf(response.getRetMsg());
                                } else {
                                    error = LuaString.valueOf(response.getRetMsg());
                                }
                            }
                            // The order matters: callCallback passes index 0 as data and index 1
                            // as error, so Lua receives callback(data, error).
                            values = new LuaValue[]{result, error};
                        }
                        return values;
                    }

                    @Override
                    protected void onPostExecute(LuaValue[] result) {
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
     * 调用回调
     */
    private void callCallback(final LuaValue data, final LuaValue error) {
        // mCallback is read only when the runnable runs, so a setCallback made after request() but
        // before the response arrives changes which function is called.
        LuaViewUtil.runOnUiThread(getContext(), new Runnable() {
            @Override
            public void run() {
                LuaUtil.callFunction(mCallback, data, error);
            }
        });
    }

    /**
     * 取消Mtop
     */
    public UDMtop cancel() {
        // Before the first request(), mApiID is null and cancel does nothing.
        if (mApiID != null) {
            mApiID.cancelApiCall();
        }
        return this;
    }

    private String getTtid() {
        String ttid = "";
        MtopRequest mtopRequest = getRequest();
        // A "ttid" entry in the request's dataParams overrides the global value from
        // LuaViewConfig. The initial "" is replaced in both branches.
        if ((mtopRequest.dataParams != null) && mtopRequest.dataParams.containsKey("ttid")) {
            ttid = mtopRequest.dataParams.get("ttid");
        } else {
            ttid = LuaViewConfig.getTtid();
        }
        return ttid;
    }

}
