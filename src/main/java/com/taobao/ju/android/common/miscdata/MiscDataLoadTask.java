/*
 * Runs one misc data load as an async task, in two stages. In doInBackground the requested keys
 * are sorted, the callbacks are registered under a cache key built from them, the key is claimed
 * as in flight, and the keys that need a server call are found and serialized. In onPostExecute,
 * handleResult either answers the callbacks from cache or hands the request to the loader's
 * network call. Callbacks, in-flight keys and lastErrorCode all live in the shared loader.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂项数据加载任务
 */
class MiscDataLoadTask extends AsyncTaskExt{
	final List userRequestList;
	final DefaultMiscDataLoader loader;
	final MiscDataCallback callback;
	final MiscType type;
	/**
	 * When true, every requested key goes to the server and filterExpired is skipped.
	 */
	final boolean forceRemote;
	final MiscDataCallback2 dataParsedCallback;
	
	MiscDataLoadTask(DefaultMiscDataLoader aLoader,List paramList,MiscDataCallback callback,MiscDataCallback2 aDataParsedCallback,MiscType aType,boolean aBool){
		this.loader = aLoader;
		this.userRequestList = paramList;
		this.callback = callback;
		this.dataParsedCallback = aDataParsedCallback;
		this.type = aType;
		this.forceRemote = aBool;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected Object doInBackground() throws GenericException {
		return loadMiscData();
	}

	@Override
	protected void onPostExecute(Object adata) throws GenericException {
		 handleResult((MiscDataRequest)adata);
		
	}

	@Override
	protected void onPreExecute() throws GenericException {
	}
	
	
	/**
	 * 描述：在子线程中检测磁盘缓存的杂项数据是否过期,如果不存在或者存在但是已经过期，则放入request中
	 * @return
	 * @throws GenericException
	 */
	protected MiscDataRequest loadMiscData() throws GenericException {
		MiscDataRequest result = null;
		
		// Sorting runs before buildCacheKey, so the cache key is built from the list in its sorted
		// order.
		loader.sortByKey(userRequestList);
		
		String cacheKey = loader.buildCacheKey(userRequestList);
		// Callbacks are registered before the in-flight check, so a caller whose key is already
		// loading is still registered, and the task returns null so handleResult does nothing.
		loader.addCallback(cacheKey, callback);
		loader.addDataParsedListener(cacheKey,dataParsedCallback,type);
		if (!loader.addInFlightKey(cacheKey)) {
			return null;
		}
		
		List<MiscDataKey> shouldRequestList = forceRemote ? userRequestList : loader.filterExpired(userRequestList);
		
		//添加时间戳
		shouldRequestList = loader.fillTimestamps(shouldRequestList);
		//构造request
		String requestString = null;
		// If serialization fails, the error is logged and the request is still built, with a null
		// JSON string.
		try {
			requestString = JsonUtils.pojo2json(shouldRequestList);
		} catch (Exception e) {
			Logger2.e("DefaultMiscDataLoader",e);
		}
		result = new MiscDataRequest();
		result.setUserRequestList(userRequestList);
		result.setShouldRequestList(shouldRequestList);
		result.setRequestJsonString(requestString);
		return result;
	}
	
	
	

	/**
	 * 描述：检测完成后，根据检测结果进行UI响应或者服务端请求
	 * @param loadResult
	 * @throws GenericException
	 */
	protected void handleResult(MiscDataRequest loadResult)
			throws GenericException {
		// Null means another task already held this cache key.
		if (loadResult != null) {
			// An empty list means no key needs the server, so the answer comes from the disk cache
			// alone.
			if (loadResult.getShouldRequestList() == null || loadResult.getShouldRequestList().size() <= 0) {
				//如果不需要从网络请求，则直接从本地缓存中获取
				Logger2.d("DefaultMiscDataLoader","don't ask network, just use cache");
				// The in-flight mark is released here because no network call follows; the cache
				// key is rebuilt from the same sorted list.
				loader.removeInFlightKey(loader.buildCacheKey(userRequestList));
       
				ArrayList<MiscData> cachedList = loader.getCachedList(loadResult.getUserRequestList());
				if (cachedList != null && cachedList.size() > 0) {
					// Even with cached data, an empty request list is reported as a failure with
					// the loader's last error code.
					if (userRequestList != null && userRequestList.size() != 0) {
						Logger2.d("DefaultMiscDataLoader", "use cache on success");
						loader.notifyResults(userRequestList, cachedList);
					}else{
						Logger2.d("DefaultMiscDataLoader", "use cache on error");
						loader.notifyFailure(userRequestList,loader.lastErrorCode);
					}
				}else {
					Logger2.d("DefaultMiscDataLoader", "use cache on error");
					loader.notifyFailure(userRequestList,loader.lastErrorCode);
				}
			}else{
			    //请求服务端
				loader.requestNetwork(loadResult);
			}
		}
		
	}
	
}
