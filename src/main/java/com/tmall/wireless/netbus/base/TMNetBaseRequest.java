/*
 * Request base class on top of the anetwork RequestImpl. It carries the gateway type, HTTP method,
 * API name and version, and flags for session, SM, UI-thread callbacks and self-handled session.
 * NetBus routes on the gate type and sends only MTOP requests.
 */
package com.tmall.wireless.netbus.base;

import anetwork.channel.entity.RequestImpl;

import java.net.URI;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 网络请求的基类，网关类型通过mGateType指定，http方式通过mHttpType指定
 */
public class TMNetBaseRequest extends RequestImpl implements IMTOPDataObject
{

    /**
     * DEFAULT is not MTOP, so a request left at this value makes both NetBus send methods return
     * null.
     */
    protected TMNetGateType mGateType  = TMNetGateType.DEFAULT;

    /**
     * POST by default; getHttpTypeString gives the string form.
     */
    protected TMNetHttpType mHttpType  = TMNetHttpType.POST;

    private String          apiVersion = null;

    private String          apiName    = null;

    // 是否需要session
    protected boolean       needSession;

    // 是否需要SM
    protected boolean       needSM;

    // 回调是否需要在UI线程
    private boolean         mCallbackNeedUiThread;

    // 是否由业务自己处理session
    private boolean         mNeedHandleSessionselfly;

    /**
     * Defaults are: callback on the UI thread, session required, SM off, and session not handled
     * by the caller. The URI constructor repeats the same values, so the two must be changed
     * together.
     */
    public TMNetBaseRequest(){
        super();

        // 回调默认在UI线程
        mCallbackNeedUiThread = true;

        mNeedHandleSessionselfly = false;

        needSession  = true;

        needSM = false;
    }

    public TMNetBaseRequest(URI uri){
        super(uri);

        mCallbackNeedUiThread = true;

        mNeedHandleSessionselfly = false;

        needSession  = true;

        needSM = false;
    }

    public void setApiVersion(String apiVersion){
        this.apiVersion = apiVersion;
    }

    public String getApiVersion(){
        return apiVersion;
    }

    public String getApiName(){
        return this.apiName;
    }

    public void setApiName(String apiName){
        this.apiName = apiName;
    }

    public boolean isNeedSession(){
        return needSession;
    }

    public void setNeedSession(boolean needSession){
        this.needSession = needSession;
    }

    public boolean isNeedSM(){
        return needSM;
    }

    public void setNeedSM(boolean needSM){
        this.needSM = needSM;
    }

    public TMNetGateType getGateType(){
        return mGateType;
    }

    public void setGateType(TMNetGateType gateType){
        this.mGateType = gateType;
    }

    public TMNetHttpType getHttpType(){
        return mHttpType;
    }

    public void setHttpType(TMNetHttpType httpType){
        this.mHttpType = httpType;
    }

    /**
     * 返回http的字符串类型方式
     * 
     * @return
     */
    public String getHttpTypeString(){
        // Any value other than GET, including null, maps to "POST".
        return mHttpType == TMNetHttpType.GET ? "GET" : "POST";
    }

    /**
     * 获取回调异步方法是否需要在主线程上; 默认需要;
     * 
     * @return
     */
    public boolean getIsCallbackNeedUiThread(){
        return mCallbackNeedUiThread;
    }

    /**
     * 设置回调异步方法是否需要在主线程上; 默认需要;
     * 
     * @param isCallbackNeedUiThread
     */
    public void setCallbackNeedUiThread(boolean isCallbackNeedUiThread){
        this.mCallbackNeedUiThread = isCallbackNeedUiThread;
    }

    public boolean getIsNeedHandleSessionselfly(){
        return mNeedHandleSessionselfly;
    }

    /**
     * 由业务自己设置是否需要自己处理session，默认为false
     * 
     * @param needHandleSession
     */
    public void setHandleSessionNeeded(boolean needHandleSession){
        // The value is stored in mNeedHandleSessionselfly and read back through
        // getIsNeedHandleSessionselfly, whose name differs from this setter. It is kept separately
        // from needSession.
        this.mNeedHandleSessionselfly = needHandleSession;
    }

}
