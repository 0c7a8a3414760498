/*
 * No-op implementation of every ITMMtopListener callback, so a caller can subclass it and override
 * only the events it handles; onSuccess and onCache also receive an extra Object next to the
 * response.
 */
package com.tmall.wireless.netbus.netListener;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 网络请求事件监听适配器实现
 * 
 */
public class TMMtopListener implements ITMMtopListener{

	@Override
	public void onPreExecute() {
		
	}

	@Override
	public void onSuccess(MtopResponse response, Object o) {
		
	}

	@Override
	public void onCache(MtopResponse response, Object o) {
		
	}

	@Override
	public void onFailed(MtopResponse response, int retCode, String retMsg) {
		
	}

	@Override
	public void onSessionFailed(MtopResponse response) {
		
	}

	@Override
	public void cancelRequest() {
		
	}

}
