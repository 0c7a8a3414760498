/*
 * Resolves module-type components into full component trees and keeps a local library of them up
 * to date. getFromLibrary looks a module up in the current protocol's refs, then in the cache,
 * fills its #{key} placeholders and parses the JSON. asyncQueryComponent answers per-type
 * listeners from the cache when the last update is under 24 hours old, and otherwise sends a
 * single-component request; updateLibrary sends a whole-library request from an AsyncTask. Both
 * kinds of response arrive in onSuccess and onError, which notify listeners only for ids in
 * mPendingRequests and write the returned modules into the cache.
 */
package com.taobao.weapp.component.library;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.protocol.WeAppUpdateType;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WeAppComponentLibraryManager implements WeAppRequestListener {
	
	public static interface WeAppComponentQueryListener{
		void querySuccess(WeAppComponentLibraryManager manager,String view);
		void queryFailed(WeAppComponentLibraryManager manager,String message);
	}
	
	public static final String PUBLIC_MODULE_TYPE = "publicModule";
	public static final String INNER_MODULE_TYPE = "innerModule";
	
	/**
	 * Id of the last single-component request; onSuccess and onError only notify listeners for an
	 * id still in mPendingRequests.
	 */
	protected int REQUEST_TYPE = -1;
	/**
	 * Ids are added when a single-component request is sent and removed on its first success or
	 * error callback, so a repeated callback or a library response cannot notify listeners.
	 */
	private final Set<Integer> mPendingRequests = new HashSet<Integer>();
	protected WeAppEngine mEngine;
	
	protected WeAppComponentLibraryCacheAdapter cache;
	/**
	 * Keyed by component type; listeners stay registered after being notified and are dropped only
	 * by removeComponentQueryListener or destroy.
	 */
	protected Map<String,List<WeAppComponentQueryListener>> listeners = new HashMap<String,List<WeAppComponentQueryListener>>();
	
	public WeAppComponentLibraryManager(WeAppEngine engine){
		if(engine != null){
			this.mEngine = engine;
			// Without an engine both mEngine and cache stay null.
			this.cache = new WeAppComponentLibraryCacheSqliteAdapter(engine);
		}
	}
	
	public static boolean isModule(String module){
		return ModuleType.isModule(module);
	}
	
	public String getVerify(){
		return mEngine != null ? cache.getVerifyFromCache(mEngine) : null;
	}
	
	public void registerComponentQueryListener(String componentType,WeAppComponentQueryListener listener){
		if(TextUtils.isEmpty(componentType) || listener == null){
			return;
		}else{
			List<WeAppComponentQueryListener> tempListeners = listeners.get(componentType);
			if(tempListeners == null){
				tempListeners = new ArrayList<WeAppComponentQueryListener>();
				listeners.put(componentType, tempListeners);
			}
			// Duplicates are not filtered, so a listener registered twice for a type is notified
			// twice.
			tempListeners.add(listener);
		}
	}
	
	public void notifyComponentQueryListener(String componentType,String view,String message){
		if(TextUtils.isEmpty(componentType)){
			return;
		}else{
			List<WeAppComponentQueryListener> tempListeners = listeners.get(componentType);
			if(tempListeners == null){
				return;
			}else{
				// Success needs a non-empty view and an empty message: (view, null) calls
				// querySuccess, while (null, "request failed"), or a view sent together with a
				// message, calls queryFailed with that message.
				boolean isSuccess = !TextUtils.isEmpty(view) && TextUtils.isEmpty(message) ? true : false;
				for(WeAppComponentQueryListener each : tempListeners){
					if(each == null){
						continue;
					}
					if(isSuccess){
						each.querySuccess(this,view);
					}else{
						each.queryFailed(this,message);
					}
				}
			}
		}
	}
	
	public void removeComponentQueryListener(String componentType){
		if(TextUtils.isEmpty(componentType)){
			return;
		}else{
			listeners.remove(componentType);
		}
	}
	
	/**
	 * async query single component
	 */
	public void asyncQueryComponent(String componentType,WeAppComponentQueryListener listener){
		if(TextUtils.isEmpty(componentType) || listener == null){
			return;
		}else{
			// Registering before the cache check means the listener also hears every later
			// notification for this type, not only the answer to this query.
			registerComponentQueryListener(componentType, listener);
			// A cache hit notifies synchronously on the calling thread and sends no request.
			if(cache != null && !isComponentExpried()){
				String view = cache.findModuleFromLibCache(mEngine, componentType);
				if(!TextUtils.isEmpty(view)){
					notifyComponentQueryListener(componentType, view, null);
					return;
				}
			}
			WeAppRequest request = generateRequest(WeAppUpdateType.UPDATE_SINGLE_COMPONENT, componentType);
			if(request != null && mEngine != null){
				// The id returned by sendRequest is what onSuccess and onError later receive as
				// requestId.
				REQUEST_TYPE = mEngine.sendRequest(this, request);
				mPendingRequests.add(REQUEST_TYPE);
			}
		}
	}
	
	public boolean isComponentExpried(){
		boolean result = true;
		if(cache != null){
			long timeStamp = cache.getTimestampFromCache(mEngine);
			long current = System.currentTimeMillis();
			// 24 h is 86,400,000 ms; with no stored timestamp getTimestampFromCache gives 0, so
			// current minus 0 exceeds this and the cache counts as expired, as it also does when
			// cache is null.
			long expire = 24* 60 * 60 * 1000;
			result = current - timeStamp > expire ? true : false;
		}
		return result;
	}
	
	/**
	 * get the native component type like smart_single_goods.
	 */
	public String getNativeModuleType(WeAppComponentDO component){
		String result = null;
		if(component == null){
			return null;
		}else{
			String type = component.getType();
			if(!ModuleType.isPublicModule(component.getType())){
				return null;
			}else{
				String moduleType = component.moduleType;
				// Returns the enum constant's name, e.g. moduleType "smart_single_goods" gives
				// "SmartSingleGoodsView"; an unknown moduleType gives null.
				result = ModuleType.isPublicModule(type) ? NativeModuleType.getNativeModuleType(moduleType) : null;
			}
		}
		return result;
	}
	
	/**
	 * Refreshed from the protocol on each getFromLibrary call that has one; otherwise the values
	 * from an earlier call are reused.
	 */
	public Map<String,String> publicRefs , innerRefs;
	/**
	 * @param component the component to resolve.
	 * @return the component prepared. null if the module is found neither in the protocol nor in the cache.
	 */
	public WeAppComponentDO getFromLibrary(WeAppComponentDO component) {
		// Components whose type is neither publicModule nor innerModule pass through unchanged.
		if(component != null && isModule(component.getType())){
			if(mEngine.getProtocol() != null){
				publicRefs = mEngine.getProtocol().publicRefs;
				innerRefs = mEngine.getProtocol().innerRefs;
			}
			String name = component.moduleType;
			
			String target = null;
			if(ModuleType.isPublicModule(component.getType()) && publicRefs != null){
				target = publicRefs.get(name);
			}else if(ModuleType.isInnerModule(component.getType()) && innerRefs != null){
				target = innerRefs.get(name);
			}
			
			// An empty or missing ref falls back to the cached module of the same name.
			if(TextUtils.isEmpty(target)){
				target = cache.findModuleFromLibCache(mEngine, name);
			}
			
			if(target != null){
				// The template is filled before parsing, so placeholders may sit anywhere in the
				// JSON text.
				target = map(target,component);
				WeAppComponentDO ret = JSONObject.parseObject(target,WeAppComponentDO.class);
				if(!StringUtils.isEmpty(component.viewId)){
					ret.viewId = component.viewId;
				}
				// When both moduleType and moduleId are set, the derived id overrides any existing
				// viewId and is also written back to the input component; e.g. "banner" and "-12"
				// give "banner_12", while a non-numeric moduleId gives null and clears both.
				if(!StringUtils.isEmpty(component.moduleType) && !StringUtils.isEmpty(component.moduleId)){
					component.viewId = makeViewId(component.moduleType, component.moduleId);
					ret.viewId = component.viewId;
				}
				ret.isLazyLoadOpen = component.isLazyLoadOpen;
				// Records on the engine that the library supplied at least one component.
				mEngine.isUseComLib = true;
				return ret;
			}
			return null;
		}
		
		return component;
	}
	
    private String makeViewId(String moduleType, String moduleId){
        String viewId = null;
        try{
            // Math.abs drops a leading minus; a non-numeric moduleId is caught and the method
            // returns null.
            viewId = moduleType + "_" +Long.valueOf(Math.abs(Long.parseLong(moduleId)));
        }catch(NumberFormatException e){

        }
        return viewId;
    }

	private String map(String source, WeAppComponentDO component) {
		String target = source;
		// Each entry replaces every "#{key}" occurrence with value.toString(); e.g. {title:
		// "Sale"} turns "#{title}" into "Sale". Null values and unmatched placeholders are left as
		// they are.
		Map<String,Object> mapping = component.initMapping;
		
		if(mapping != null){
			String key;
			Object value;
			for(Iterator<String> iterator = mapping.keySet().iterator();iterator.hasNext();){
				key = iterator.next();
				value = mapping.get(key);
				if(value != null){
					target = target.replace("#{" + key + "}", value.toString());
				}
			}
		}
		return target;
	}

	public void updateLibrary() {
		// Requires the environment switch, an engine, and a protocol whose updateType asks for a
		// library update.
		if(WeAppEnvironment.isComponentLibOpen() && mEngine != null && mEngine.getProtocol() != null){
			if(WeAppUpdateType.isUpdateLibrary(mEngine.getProtocol().updateType)){
				startUpdateLibTask();
			}
		}
	}
	
	protected void startUpdateLibTask() {
		if(ApkDebugUtils.isApkDebugable()){
			WeAppLogger.print("start update component lib!");
		}
		// Passes this manager as the listener, so the library response comes back through
		// onSuccess.
		new WeAppComponentDownloader().execute(this);
	}
	
	@Override
	public void onSuccess(int requestId, Object requestContext, WeAppResponse weAppResponse) {
		// Removed first so the id counts only once, whatever the response turns out to be.
		boolean pending = mPendingRequests.remove(requestId);
		if(cache != null){
			if(weAppResponse != null && weAppResponse.getData() != null){
				WeAppComponentLibraryUpdateResponse response = JSONObject.parseObject(weAppResponse.getJsonData(), WeAppComponentLibraryUpdateResponse.class);
				if(pending && requestContext != null && requestContext instanceof String){
					// A single-component answer uses only the first module; an empty list fails
					// the listeners and skips the cache write.
					if(response == null || response.modules == null || response.modules.size() == 0 || response.modules.get(0) == null){
						notifyComponentQueryListener((String)requestContext, null, "response is null");
						return;
					}else{
						WeAppModuleUpdateDO module = response.modules.get(0);
						// Cleared before caching so a single-component answer never replaces the
						// stored library verify, because updateVerify ignores an empty value.
						response.verify = null;
						notifyComponentQueryListener((String)requestContext, module.view, null);
					}
				}
				// Library responses and responses whose id is no longer pending are still cached,
				// even though no listener is notified.
				cache.updateLibCache(mEngine, response);
			}else{
				if(pending && requestContext != null && requestContext instanceof String){
					notifyComponentQueryListener((String)requestContext, null, "response is null");
				}
			}
		}
	}
	
	@Override
	public void onError(int requestId, Object requestContext,WeAppResponse weAppResponse) {
		// Errors only notify; nothing is written to the cache.
		if(mPendingRequests.remove(requestId) && cache != null && requestContext != null && requestContext instanceof String){
			notifyComponentQueryListener((String)requestContext, null, "request failed");
		}
	}
	
	private WeAppRequest generateRequest(WeAppUpdateType type,String componentType){
		if(type == null || (WeAppUpdateType.UPDATE_SINGLE_COMPONENT == type && TextUtils.isEmpty(componentType))){
			return null;
		}else{
			WeAppRequest request = new WeAppRequest();
			Map<String,Serializable> paramMap = new HashMap<String,Serializable>();
			paramMap.put("clientVersion", WeAppEnvironment.CLIENT_VERSION);
			// Sent with both request kinds whenever the cache holds one.
			String verify = getVerify();
			if(!TextUtils.isEmpty(verify)){
				paramMap.put("moduleLibVerify", verify);
			}
			if(WeAppUpdateType.UPDATE_LIBRARY == type){
				request.apiName = WeAppEnvironment.getComponentLibUpdateAPI();
				request.apiVersion = WeAppEnvironment.getComponentLibUpdateAPIVersion();
				// Library requests carry pageSize 10; single queries instead carry the one type in
				// moduleNames.
				paramMap.put("pageSize", 10);
			} else {
				request.apiName = WeAppEnvironment.componentQueryAPI;
				request.apiVersion = WeAppEnvironment.componentQueryAPIVersion;
				paramMap.put("moduleNames", componentType);
			}
			request.paramMap = paramMap;
			request.requestContext = this;
			if(WeAppUpdateType.UPDATE_SINGLE_COMPONENT == type){
				// A String context is how onSuccess and onError tell a single-component request
				// from a library one, and which type's listeners to notify.
				request.requestContext = componentType;
			}
			
			return request;
		}
		
		
	}
	
	/**
	 * Sends the component library update request in the background.
	 */
	class WeAppComponentDownloader extends AsyncTask< WeAppRequestListener, Void, Void>
	{
		@Override
		protected Void doInBackground(WeAppRequestListener... listeners) {
			if(WeAppEnvironment.getComponentLibUpdateAPI() == null || listeners == null 
					|| listeners.length == 0 || mEngine == null){
				return null;
			}else{
				WeAppRequest request = generateRequest(WeAppUpdateType.UPDATE_LIBRARY, null);
				if(request != null){
					mEngine.sendRequest(listeners[0], request);
				}
				return null;
			}
		}
	}
	
	enum NativeModuleType{
		doubleGoodsView("double_goods"),
		singleGoodsView("single_goods"),
		SmartDoubleGoodsView("smart_double_goods"),
		SmartSingleGoodsView("smart_single_goods"),
		NewSmartDoubleGoodsView("smart_double_goods_new");
		private final String value;
		 
		 private NativeModuleType(String value){
			 this.value = value;
		 }
		 
		 public String getValue(){
			 return value;
		 }
		 
		 /**
		  * Maps a server-side name to the matching constant's name; a match needs the exact value
		  * string.
		  */
		 public static String getNativeModuleType(String name){
			 String ret = null;
			 if(!TextUtils.isEmpty(name)){
				 /**
				  * the qctest module is treated as smart_double_goods_new.
				  */
				 if(name.equals("smart_double_goods_qctest")){
					 name = "smart_double_goods_new";
				 }
				 NativeModuleType[] types = NativeModuleType.values();
				 for(NativeModuleType each : types){
					 if(each.value.equals(name)){
						 ret = each.name();
						 break;
					 }
				 }
			 }
			 return ret;
		 }
	 }
	 
	 enum ModuleType {
		 publicModule,
		 innerModule;
		 
		 /**
		  * Matches exact names only, e.g. "publicModule" is a module but "PublicModule" or null is
		  * not.
		  */
		 public static boolean isModule(String type){
			 boolean result = false;;
			 if(!TextUtils.isEmpty(type)){
				 ModuleType[] types = ModuleType.values();
				 for(ModuleType each : types){
					 if(each.name().equals(type)){
						 result = true;
						 break;
					 }
				 }
			 }
			 return result;
		 }
		 
		 public static boolean isPublicModule(String type){
			 return publicModule.name().equals(type);
		 }
		 
		 public static boolean isInnerModule(String type){
			 return innerModule.name().equals(type);
		 }
	 }
	 
	 /**
	  * Closes the cache's database handle and drops all listeners; afterwards single-component
	  * responses are ignored because onSuccess requires a cache.
	  */
	 public void destroy() {
			if(cache != null){
				cache.destroy();
				cache = null;
			}
			if(listeners != null){
				listeners.clear();
				listeners = null;
			}
		}
}
