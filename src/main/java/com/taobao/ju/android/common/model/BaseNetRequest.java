/*
 * Base for network requests. At construction it stamps t with
 * ServerTimeSynchronizer.getLocalServTime and copies the current user's utdid from JuAppState. It
 * also supplies INetDataObject defaults: no wua, no inner map and the GET method.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.base.mtopWrapper.INetDataObject;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

public abstract class BaseNetRequest implements INetDataObject {
    /**
     * The timestamp is fixed when the object is built, so a request object reused later still
     * carries its original time.
     */
    private long t = 0L;

    public BaseNetRequest(){
        t = ServerTimeSynchronizer.getLocalServTime();
        utdid = JuAppState.getInstance().getJuUser().utdid;
    }


    public long getT(){
        return t;
    }

    @Override
    public boolean useWua() {
        return false;
    }

    @Override
    public Map<String, String> getInnerMap() {
        return null;
    }

    /**
     * The map passed in is discarded, and getInnerMap always returns null.
     */
    @Override
    public void setInnerMap(Map<String, String> innerMap) {

    }

    @Override
    public String methodType() {
        return MethodEnum.GET.getMethod();
    }

    public String utdid;
}
