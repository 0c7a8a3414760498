/*
 * Holds a page's shared data map and a flat key-to-value cache, and routes network requests
 * between the engine's network adapter and per-request listeners. Reads resolve a key path through
 * the pool with the parser methods inherited from the base class. Writes update the pool, and also
 * the cache for keys starting with "$". Each outgoing request is tagged with a type code derived
 * from it, and the caller's listener is stored under that code. The manager itself receives the
 * adapter's callback, forwards it to that listener and reports each step to the engine and its
 * debug manager.
 */
package com.taobao.weapp.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.adapter.WeAppNetworkRequestAdapter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责WeApp内部的数据管理
 */
@SuppressLint("UseSparseArrays")
public class WeAppDataManager extends WeAppDataParser implements WeAppRequestListener {

	public static final String API_DATA_LIST_KEY = "list";
	/**
	 * Starts as the engine protocol's own data map when there is one, so writes through this
	 * manager change that map directly.
	 */
	protected Map<String, Object> mSharedDataPool;
	/**
	 * Values keyed by the full key string as written, with keys containing "[?]" never stored;
	 * only clearDataCache empties it.
	 */
	protected Map<String, Object> mDataCache = new HashMap<String, Object>();
	/**
	 * Maps a request type code to the listener that asked for it; a second request with the same
	 * code replaces the earlier listener.
	 */
	protected Map<Integer, WeAppRequestListener> mRequestListeners = new HashMap<Integer, WeAppRequestListener>();
	protected WeAppEngine mEngine;
	/**
	 * Set when a key containing "[" and "]" is written; nothing here resets it.
	 */
	public boolean isDataListChanged = false;
	public static final int INVALIDE_REQUEST_TYPE = -1;

	/**
	 * With a null engine no pool is created, so pool reads and writes do nothing.
	 */
	public WeAppDataManager(WeAppEngine engine) {
		if (engine != null) {
			mEngine = engine;
			resetDataPool();
		}
	}

	public WeAppNetworkRequestAdapter getNetworkAdapter() {
		if (mEngine != null) {
			return mEngine.getNetworkRequestAdapter();
		}

		return null;
	}

	public void resetDataPool() {

		// Needs mEngine to be set, since it is dereferenced without a check.
		if (mEngine.getProtocol() != null && mEngine.getProtocol().data != null) {
			mSharedDataPool = mEngine.getProtocol().data;
		} else {
			mSharedDataPool = new HashMap<String, Object>();
		}
	}

	public void destroy() {

		if (null != mSharedDataPool) {
			mSharedDataPool.clear();
		}

		if (mRequestListeners != null) {
			mRequestListeners.clear();
		}

		if (mRequestListeners != null) {
			mRequestListeners.clear();
		}

	}

	public void putToDataPool(Map<String, Object> data) {
		if (mSharedDataPool != null && data != null) {
			mSharedDataPool.putAll(data);
		}
	}

	public void putToDataPool(String key, Object data) {

		if (!TextUtils.isEmpty(key)) {
			if (isDataListKey(key)) {
				isDataListChanged = true;
			}

			if (mSharedDataPool != null) {
				putData(mSharedDataPool, key, data);
				// 将以$开头的key全部保存在临时缓存
				if (key.startsWith(PREFIXS[1])) {
					putToDataCache(key, data);
				}

			}
		}

	}

	public Object getFromDataPool(String key) {
		Object data = null;
		if (!TextUtils.isEmpty(key)) {
			// Cache first. On a miss the path is resolved in the pool and the result is cached,
			// even a null, which a later read treats as a miss again.
			data = getFromDataCache(key);
			if (data == null) {
				if (mSharedDataPool != null) {
					data = getData(mSharedDataPool, key);
					putToDataCache(key, data);
				}
			}
		}
		return data;
	}

	public int sendRequest(WeAppRequestListener requestListener, WeAppRequest request) {
		// Stays -1 when there is no adapter, and then nothing is registered or sent.
		int requestType = INVALIDE_REQUEST_TYPE;
		if (getNetworkAdapter() != null) {

			requestType = StringUtils.genRequestType(request);
			// The manager is the adapter's direct listener, so it is never registered itself;
			// otherwise onSuccess would forward to itself.
			if (requestType != INVALIDE_REQUEST_TYPE && requestListener != null && requestListener != this) {
				mRequestListeners.put(requestType, requestListener);
			}
			request.requestType = requestType;

			if (mEngine != null) {
				mEngine.notifyRequestStart(requestType, request.apiName, request.apiAlias, null);
			}

			if (getNetworkAdapter() != null) {
				// This manager, not the caller, is passed, so every response comes back through
				// onSuccess or onError below first.
				getNetworkAdapter().sendRequest(this, request);
			}

			if (mEngine != null && mEngine.getDebugManager() != null) {
				mEngine.getDebugManager().appendRquest(request);
			}
		}

		return requestType;
	}

	@Override
	public void onSuccess(int requestId, Object context, WeAppResponse response) {
		// A null response is handed to onError, so the engine is not told the request finished.
		if (requestId != INVALIDE_REQUEST_TYPE) {

			if (response == null) {
				onError(requestId, context, response);
				return;
			}

			if (mEngine != null) {
				mEngine.notifyRequestFinish(requestId, response, null);
			}

			WeAppRequestListener requestListener = mRequestListeners.get(requestId);

			if (requestListener != null) {

				// 非引擎的监听者在此处把json解析成Map
				if (response.getJsonData() != null && !(requestListener instanceof WeAppEngine)) {

					HashMap<String, Object> data = JSON.parseObject(response.getJsonData(), HashMap.class);
					response.setData(data);

				}

				requestListener.onSuccess(requestId, context, response);

			}
			if (mEngine != null && mEngine.getDebugManager() != null) {
				mEngine.getDebugManager().appendResponse(true, response);
			}
		}

	}

	@Override
	public void onError(int requestId, Object context, WeAppResponse response) {
		// Requests with no registered listener are still logged to the debug manager.
		if (requestId != INVALIDE_REQUEST_TYPE) {

			WeAppRequestListener requestListener = mRequestListeners.get(requestId);
			if (requestListener != null) {
				requestListener.onError(requestId, context, response);
			}
			if (mEngine != null && mEngine.getDebugManager() != null) {
				mEngine.getDebugManager().appendResponse(false, response);
			}

		}
	}

	public Map<String, Object> getSharedDataPool() {

		return mSharedDataPool;
	}

	/**
	 * A null key throws here. Keys containing "[?]" are skipped, so reads of them always go to the
	 * pool.
	 */
	public void putToDataCache(String key, Object data) {
		if (!key.contains("[?]")) {
			mDataCache.put(key, data);
		}
	}

	public void clearDataCache() {
		mDataCache.clear();
	}

	public Object getFromDataCache(String key) {
		return mDataCache.get(key);
	}

	/**
	 * Looks up the key as rewritten by switchArrayKey of the component's data manager, not the raw
	 * key.
	 */
	public boolean existKeyInCache(String key, WeAppComponent component) {
		return mDataCache.containsKey(component.getDataManager().switchArrayKey(key));
	}

	/**
	 * For example "$list[0].name" counts and "$list" does not; the order of the brackets is not
	 * checked.
	 */
	public static boolean isDataListKey(String key) {
		return key != null && key.contains("[") && key.contains("]");
	}

}
