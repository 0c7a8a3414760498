/*
 * Carries the result of the background check to handleResult: the full sorted key list, the keys
 * that still need a server call, and their JSON form for the request body.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.verify.Verifier;

import java.util.List;

public class MiscDataRequest {
	List<MiscDataKey> userRequestList;
	/**
	 * Empty or null tells handleResult to answer from cache instead of the network.
	 */
	List<MiscDataKey> shouldRequestList;
	String requestJsonString;
	
	public MiscDataRequest() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public List<MiscDataKey> getUserRequestList() {
		return userRequestList;
	}
	public void setUserRequestList(List<MiscDataKey> userRequestList) {
		this.userRequestList = userRequestList;
	}
	
	public List<MiscDataKey> getShouldRequestList() {
		return shouldRequestList;
	}
	public void setShouldRequestList(List<MiscDataKey> shouldRequestList) {
		this.shouldRequestList = shouldRequestList;
	}
	
	public String getRequestJsonString() {
		return requestJsonString;
	}
	public void setRequestJsonString(String requestJsonString) {
		this.requestJsonString = requestJsonString;
	}
	
	
	
}
