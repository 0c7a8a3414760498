/*
 * Runs one load request for a list of keys. onDoAsync sorts the keys, queues the callback and,
 * unless an identical request is already running, builds a MiscDataRequest of the keys to send.
 * onUIAfter then either starts the network fetch or answers from the cache. All state lives in the
 * shared DefaultMiscDataLoader.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;
import java.util.List;

class LoadMiscDataTask extends AsyncTaskExt{
	final DefaultMiscDataLoader loader;
	/**
	 * Raw list of MiscDataKey, sorted in place by the loader.
	 */
	final List keys;
	final MiscDataCallback callback;
	final boolean forceRefresh;
	
	LoadMiscDataTask(DefaultMiscDataLoader loader,List keys,MiscDataCallback callback,boolean frefresh){
		super();
		this.loader = loader;
		this.keys = keys;
		this.callback = callback;
		this.forceRefresh = frefresh;
	}

	@Override
	protected void onUIBefore() throws GenericException {
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return buildRequest();
	}

	@Override
	protected void onUIAfter(Object arg0) throws GenericException {
		dispatchResult((MiscDataRequest) arg0);
	}
	
	/**
	 * Returns null when an identical request is already running. dispatchResult then does nothing,
	 * and the queued callback is served by the running request.
	 */
	protected MiscDataRequest buildRequest() throws GenericException{
		MiscDataRequest request = null;
		
		//对key排序
		loader.sortKeys(keys);
		
		String compoundKey = loader.buildCompoundKey(keys);
		
		// The callback is queued before markRunning, so even a duplicate request's callback sits
		// in the queue the running request dispatches.
		loader.addCallback(compoundKey, callback);
		
		//同样的请求没有在进行中，才继续处理
		if(loader.markRunning(compoundKey)){
			List<MiscDataKey> shouldRequestList = null;
			if(forceRefresh){
				shouldRequestList = new ArrayList<MiscDataKey>(keys);
			}
			else{
				//只请求过期的key
				shouldRequestList = loader.filterExpired(keys);
			}
			
			// If removing mocked keys empties the list, fillCacheTimes returns null and the cache
			// path is used.
			loader.removeMocked(shouldRequestList);
			
			List<MiscDataKey> fillList = loader.fillCacheTimes(shouldRequestList);
			String jsonStr = null;
			// A JSON failure is only logged, and the request is still returned with a null JSON
			// string.
			try {
				jsonStr = JsonUtils.pojo2json(fillList);
			} catch (Exception e) {
				LogUtil.error("DefaultMiscDataLoader", e);
			}
			request = new MiscDataRequest();
			request.userRequestList = keys;
			request.shouldRequestList = fillList;
			request.requestJsonString = jsonStr;
			return request;
		}
		return request;
	}
	
	protected void dispatchResult(MiscDataRequest request) throws GenericException {
		if(request != null){
			if(request.shouldRequestList != null 
					&& request.shouldRequestList.size() > 0){
				loader.fetchFromNetwork(request);
			}else{
				LogUtil.debug("DefaultMiscDataLoader", "don't ask network, just use cache");
				// The cache path never reaches the network callback, so the running mark is
				// cleared here.
				loader.unmarkRunning(loader.buildCompoundKey(keys));
				ArrayList<MiscData> models = loader.getListFromCache(request.userRequestList);
				
				if(models != null && models.size() > 0){
					LogUtil.debug("DefaultMiscDataLoader", "use cache on success");
					loader.dispatchSuccess(keys,models);
				}else{
					LogUtil.debug("DefaultMiscDataLoader", "use cache on error");
					loader.dispatchFail(keys,loader.lastErrorCode);
				}
			}
		}
	}
	
}
