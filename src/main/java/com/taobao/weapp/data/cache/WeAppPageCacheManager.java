/*
 * Serves page JSON from the engine's persistent cache adapter, governed by strategies fetched from
 * a remote API and stored persistently. updatePageCache sends the config request on a background
 * task with this manager as listener, and onSuccess parses and stores the result. Reads go through
 * getPageCacheStrategy, then genCacheKey, then getCacheVerify, and each one memoises its answer in
 * a field, so the first page name and params seen decide what every later call returns. The page
 * and its verify record live under baseCacheKey plus "_page" and "_verify", so genCacheKey must
 * run before those keys or putPageToCache are useful.
 */
package com.taobao.weapp.data.cache;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.data.cache.WeAppPageCacheStrategyDO.LoadType;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.protocol.WeAppPage;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 页面缓存相关逻辑.
 */
public class WeAppPageCacheManager implements WeAppRequestListener{

	/**
	 * Both keys are the decimal String.hashCode of a fixed name, so they never change between
	 * runs.
	 */
	protected static final String WEAPP_PAGE_CACHE_CONFIG_KEY 			 = "" + "WeAppPageCacheConfig".hashCode();
	protected static final String WEAPP_PAGE_CACHE_CONFIG_VERSION_KEY 	 = "" + "WeAppPageCacheConfigVersion".hashCode();
	
	/**
	 * Loaded lazily from the adapter in getPageCacheStrategy, or set directly by
	 * storePageCacheConfig.
	 */
	protected WeAppPageCacheStrategiesData pageCacheConfig;
	protected WeAppPageCacheStrategyDO currentPageCacheStrategy;
	protected WeAppEngine  mEngine;
	protected String 	   baseCacheKey = "";
	protected WeAppCacheVerify mVerify;
	
	public WeAppPageCacheManager(WeAppEngine engine){
		this.mEngine = engine;
	}
	
	public void updatePageCache(){
		if (WeAppEnvironment.isPageCacheOpen()) {
			if (ApkDebugUtils.isApkDebugable()) {
	            WeAppLogger.print("start update page cache!");
	        }
			new WeAppPageCahceUpdateTask().execute(this);
		}
	}
	
	/**
	 * 获取缓存页面的内容.
	 */
	public String getPageFromCache(String pageName, Map<String,?> params){
		LoadType loadType = LoadType.no_cache;
		WeAppPageCacheStrategyDO strategy = getPageCacheStrategy(pageName);
		if(strategy != null) loadType = strategy.getLoadType();

		if (LoadType.no_cache != loadType 
				&& mEngine != null 
				&& mEngine.getCacheAdapter() != null){
		            long timestamp = System.currentTimeMillis();
		            // Depends on baseCacheKey having been built already; otherwise the lookup key
		            // is just "_page". The params argument is not used here.
		            Object object = mEngine.getCacheAdapter().getFromPersistedCache(getPageCacheKey());
		            long usedTime = System.currentTimeMillis() - timestamp;
		            WeAppLogger.print("Weapp getCache Time:" + usedTime);
                    String page = null;
                    page = object == null ? null : (String) object;
                    return page;
		}else{
			return null;
		}
	}
	
	/**
	 * 缓存是否过期.
	 */
	public boolean isCacheExpired(String pageName, Map<String,?> params){
		boolean result = false;
		WeAppPageCacheStrategyDO strategy = getPageCacheStrategy(pageName);
		// A missing or no-cache strategy reports "not expired", and isCacheValid reports "not
		// valid" for the same case, so callers treat such pages as neither. A missing verify
		// record also yields false.
		if(strategy == null || strategy.isNoCache()) return false;
		
		WeAppCacheVerify verify = getCacheVerify(pageName, params);
		if(verify != null)
			result = verify.isExpired(strategy.cacheSyncPeriod);
		
		return result;
	}
	
	
	/**
	 * 保存页面缓存配置，配置不为空才进行保存.
	 */
	public void storePageCacheConfig(WeAppPageCacheStrategiesData config){
		 if (config != null && mEngine != null && mEngine.getCacheAdapter() != null){
			 pageCacheConfig = config;
			 // The config object and its version go into separate entries with the same lifetime
			 // value, so getPageConfigVersion can read the version without loading the whole
			 // config.
			 mEngine.getCacheAdapter().putPersistedCache(WEAPP_PAGE_CACHE_CONFIG_KEY, config,7*24*60*60);
			 mEngine.getCacheAdapter().putPersistedCache(WEAPP_PAGE_CACHE_CONFIG_VERSION_KEY, config.version,7*24*60*60);
		 }
	}
	
	public String getPageConfigVersion(){
		String version = null;
		if (mEngine != null && mEngine.getCacheAdapter() != null){
			Object object = mEngine.getCacheAdapter().getFromPersistedCache(WEAPP_PAGE_CACHE_CONFIG_VERSION_KEY);
			// Whatever object is stored comes back as its toString form.
			version = object == null ? null : object.toString();
		}
		
		return version;
	}
	
	/**
	 * 缓存是否有效.
	 */
	public boolean isCacheValid(String pageName, Map<String,?> params){
		boolean result = false;
		WeAppPageCacheStrategyDO strategy = getPageCacheStrategy(pageName);
		if(strategy == null || strategy.isNoCache()) return false;
		
		WeAppCacheVerify verify = getCacheVerify(pageName, params);
		if(verify != null){
			// An async strategy accepts an expired entry here, because refreshing it is handled
			// later.
			result = !verify.isExpired(strategy.cacheSyncPeriod) || strategy.isAsyncCache(); //其它缓存过期是异步过程中处理
		}
		
		return result;
	}
	
	public WeAppPageCacheStrategyDO getPageCacheStrategy(String pageName){
		if (!WeAppEnvironment.isPageCacheOpen()) {
            // Closing the cache also drops the memoised strategy, so reopening it triggers a fresh
            // lookup.
            currentPageCacheStrategy = null;
			return null;
		}
		
		// Once a strategy has been resolved, it is returned for every later pageName, including
		// null.
		if(currentPageCacheStrategy != null) return currentPageCacheStrategy;
		if(pageName == null) return null;
		
		if(pageCacheConfig == null && mEngine != null && mEngine.getCacheAdapter() != null){
			Object object = mEngine.getCacheAdapter().getFromPersistedCache(WEAPP_PAGE_CACHE_CONFIG_KEY);
			if(object != null && object instanceof WeAppPageCacheStrategiesData){
				pageCacheConfig = (WeAppPageCacheStrategiesData)object;
			}
		}
		
		
		if(pageCacheConfig == null) return null;
		
		if(pageCacheConfig.pageCacheStrategies != null)
		for(WeAppPageCacheStrategiesDO strategies : pageCacheConfig.pageCacheStrategies){
			// The first group whose page list contains pageName wins, so order in the config
			// decides overlaps.
			if(strategies != null && strategies.pages != null && strategies.pages.contains(pageName)){
				currentPageCacheStrategy = strategies.strategy;
				return currentPageCacheStrategy;
			}
		}
		
		// Falls back to the default strategy, which may be null; a null result is not memoised, so
		// the search repeats on the next call.
		currentPageCacheStrategy = pageCacheConfig.defaultStrategy;
		return currentPageCacheStrategy;
	}
	
	public boolean isNoCache(){
		boolean isNoCache = false;
		// Also true when no strategy has been resolved, so a manager that never looked one up
		// treats everything as uncached.
		if(currentPageCacheStrategy == null || currentPageCacheStrategy.isNoCache()) isNoCache = true;
		return isNoCache;
	}
	
	public WeAppCacheVerify getCacheVerify(String pageName, Map<String,?> params){
	    if (!WeAppEnvironment.isPageCacheOpen()) {
            return null;
        }
		// The first verify found is reused for the life of this manager.
		if(mVerify != null) return mVerify;
		
		// The strategy must be resolved first so isNoCache reflects it, and the key must be built
		// before getVerfiyCacheKey reads baseCacheKey.
		getPageCacheStrategy(pageName);
		if(isNoCache()) return null;
		
		genCacheKey(pageName, params);
		
		if(mEngine != null && mEngine.getCacheAdapter() != null){
			Object object = mEngine.getCacheAdapter().getFromPersistedCache(getVerfiyCacheKey());
			if(object != null && object instanceof WeAppCacheVerify){
				mVerify = (WeAppCacheVerify)object;
				return mVerify;
			}
		}
		
		return null;
	}
	
	public String genCacheKey(String pageName, Map<String,?> params) {
		// Memoised: the first params used fix the key for all later calls.
		if(!TextUtils.isEmpty(baseCacheKey)) return baseCacheKey;
		
		List<String> cacheKeys = null;
		WeAppPageCacheStrategyDO strategy = getPageCacheStrategy(pageName);
		if(strategy != null) cacheKeys = strategy.cacheKey;
		
		StringBuilder key = new StringBuilder("");
		if(cacheKeys != null){
			for(int i=0; i<cacheKeys.size(); i++){
				// params must be non-null whenever the strategy lists cache keys. Values are
				// joined in list order, each prefixed by its length, and null values are marked.
				final Object paramValue = params.get(cacheKeys.get(i));
				if(paramValue != null){
					String value = String.valueOf(paramValue);
					// The length prefix keeps boundaries apart: "ab","c" gives "2:ab1:c" while
					// "a","bc" gives "1:a2:bc". For example, keys [id, sku] with id=12 and sku
					// missing give "2:12-".
					key.append(value.length()).append(':').append(value);
				}else{
					key.append('-');
				}
			}
		}
		// Only the hash is kept, so different param sets can share a key on a hash collision. With
		// no cache keys, every param set maps to the same key.
		baseCacheKey = "" + key.toString().hashCode();
		return baseCacheKey;
	}
	
	
	public String getVerfiyCacheKey(){
		return baseCacheKey + "_verify";
	}
	
	public String getPageCacheKey(){
		return baseCacheKey + "_page";
	}
	public void putPageToCache(String baseCacheKey, Object object){
		if (!WeAppEnvironment.isPageCacheOpen()) {
            return;
        }
		// Saving needs a key built by genCacheKey; the write itself runs on a background task.
		if(!TextUtils.isEmpty(this.baseCacheKey) && mEngine != null && mEngine.getCacheAdapter() != null){
			new SaveWeAppPageCahceTask().execute(object);
		}
	}
	
	public void putPageToCache(Object object){
		putPageToCache(null, object);
	}



    @Override
    public void onSuccess(int requestId, Object requestContext, WeAppResponse response) {
        if (response != null && response.getJsonData() != null) {
            // A parse failure that yields null is ignored by storePageCacheConfig, leaving the
            // previous config in place.
            WeAppPageCacheStrategiesData data = JsonUtils.fromJson(response.getJsonData(), WeAppPageCacheStrategiesData.class);
            this.storePageCacheConfig(data);
        }
    }

    @Override
    public void onError(int requestId, Object requestContext, WeAppResponse response) {
        
    }
    
    
    class WeAppPageCahceUpdateTask extends AsyncTask<WeAppRequestListener, Void, Void> {
        
        @Override
        protected Void doInBackground(WeAppRequestListener... params) {
            // The request is only sent when the environment reports a component library update
            // API.
            if (WeAppEnvironment.getComponentLibUpdateAPI() != null) {
                if (params == null || params.length == 0) {
                    return null;
                }
                if (mEngine == null) {
                    return null;
                }
                WeAppRequest request = new WeAppRequest();
                request.apiName = WeAppEnvironment.getPageCacehConfigUpdateAPI();
                request.apiVersion = WeAppEnvironment.getPageCacheConfigUpdateAPIVersion();
                // The task itself is passed as the request context, which onSuccess and onError
                // receive unchanged.
                request.requestContext = this;
                
                Map<String, Serializable> paramMap = new HashMap<String, Serializable>();
                // Always sends a currentVersion of 0 rather than the stored version.
                paramMap.put("currentVersion", 0);
                request.paramMap = paramMap;
                // params[0] is the listener given to execute, which is this manager, so the
                // response arrives in onSuccess.
                mEngine.sendRequest(params[0], request);
            }
            return null;
        }
    }
    
    class SaveWeAppPageCahceTask extends AsyncTask<Object, Void, Void> {
        
        @Override
        protected Void doInBackground(Object... params) {
            try {
                if(!TextUtils.isEmpty(baseCacheKey) 
                        && mEngine != null 
                        && mEngine.getCacheAdapter() != null 
                        && params != null 
                        && params[0] != null){
                    WeAppPage page = null;
                    String json = null;
                    // A String is parsed into a page, while a WeAppPage is serialised to JSON, so
                    // both the JSON for storage and the parsed page for its verify string are
                    // available.
                    if(params[0] instanceof String) {
                        json = (String)params[0];
                        page = JsonUtils.fromJson(json, WeAppPage.class);
                    } else if(params[0] instanceof WeAppPage) {
                        json = JSON.toJSONString((WeAppPage)params[0]);
                        page = (WeAppPage)params[0];
                    }
                    WeAppLogger.print("WeAppPageCache update page cache!");
                    if(page != null && page.pageView != null){
                        WeAppCacheVerify verify = WeAppCacheVerify.instance(page.pageView.verify);
                        // The page and its verify record are written together, and only when the
                        // page carries a non-empty verify string.
                        if(verify != null){
                            mEngine.getCacheAdapter().putPersistedCache(getPageCacheKey(), json, 7*24*60*60);
                            mEngine.getCacheAdapter().putPersistedCache(getVerfiyCacheKey(), verify, 7*24*60*60);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, for example a malformed JSON string, is only printed, and nothing
                // is written.
                e.printStackTrace();
            }
            return null;
        }
    }

}
