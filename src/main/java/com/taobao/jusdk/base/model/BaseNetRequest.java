/*
 * Base for outgoing mtop request models, stamping each with a time and device id and defaulting to
 * GET, no wua and no extra data map.
 */
package com.taobao.jusdk.base.model;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.jusdk.base.mtopWrapper.INetDataObject;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

public abstract class BaseNetRequest implements INetDataObject{

    private long t=0L;
    public String utdid;
    public BaseNetRequest(){
        // Time and utdid are taken once, when the object is built, not when it is sent.
        t = ServerTimeSynchronizer.getLocalServTime();
        utdid = JuAppState.getInstance().getJuUser().utdid;
    }

    public long getT() {
        return t;
    }
    
    /**
     * 设置是否使用wua
     */
    public boolean useWua(){
    	return false;
    }


    // get/set methods
    public Map<String, String> getInnerMap() {
		return null;
	}
	
	/**
	 * getInnerMap returns null and this setter ignores its argument, so only subclasses overriding
	 * both supply extra data, which MtopExt merges into the data parameters.
	 */
	public void setInnerMap(Map<String, String> innerMap) {
	}
	
	
	public String methodType(){
    	return MethodEnum.GET.getMethod();
    }

}
