/*
 * Static helpers for string-keyed registries held by callers. register stores an item after
 * rejecting a null map, an empty key or a null item. The lookups fall back from a primary map to a
 * second map or to an array of register types.
 */
package com.taobao.weapp.register;

import android.text.TextUtils;

import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.Map;

public class WeAppRegisterManager {

	public static final String LOG_TAG = "WeAppRegisterManager";
	
	public static <T> boolean register(String tag,Map<String, T> dataRegistry,String key,T registerItem){
		if(dataRegistry == null || TextUtils.isEmpty(key) || registerItem == null){
			if(ApkDebugUtils.isApkDebugable()){
				WeAppLogger.debug(LOG_TAG, "register ",String.valueOf(tag)+" failed,key is ",key,", registry is "+String.valueOf(dataRegistry)+", registerItem is ",String.valueOf(registerItem));
			}
			return false;
		}
		// An existing entry under the same key is replaced.
		dataRegistry.put(key, registerItem);
		return true;
	}
	
	public static <T> boolean register(String tag,Map<String, T> dataRegistry,String key,T registerItem,WeAppRegisterType<T> types[]){
		boolean ret = false;
		if(dataRegistry == null || TextUtils.isEmpty(key) || registerItem == null){
			if(ApkDebugUtils.isApkDebugable()){
				WeAppLogger.debug(LOG_TAG, "register ",String.valueOf(tag)," failed,key is ",String.valueOf(key),", registry is ",String.valueOf(dataRegistry)+", registerItem is ",String.valueOf(registerItem));
			}
			return false;
		}
		ret = register(tag, dataRegistry, key, registerItem);
		return ret;
	}
	
	public static <T> T get(Map<String,T> dataRegistry,String key){
		if(dataRegistry == null || TextUtils.isEmpty(key)){
			return null;
		}
		T ret = dataRegistry.get(key);
		return ret;
	}
	
	/**
	 * A key missing from data, or mapped to null there, is looked up in dataCache.
	 */
	public static <T> T getFromKV(final String key,final Map<String,T> data,final Map<String,T> dataCache){
		T t = get(data, key);
		if(t == null){
			t = get(dataCache, key);
		}
		return t;
	}
	
	public static <T> T get(Map<String,T> dataRegistry,String key,WeAppRegisterType<T> types[]){
		if(TextUtils.isEmpty(key)){
			return null;
		}
		T ret = get(dataRegistry, key);
		if(ret != null || null == types){
			return ret;
		}
		// Returns the getType() of the first type whose isEqualTo(key) is true and whose getType()
		// is non-null; the registry itself is not updated.
		for(WeAppRegisterType<T> at: types){
			if(at.isEqualTo(key) && at.getType() != null){
				T dTarget = at.getType();
				if(dTarget != null){
					return dTarget;
				}
			}
		}
		return ret;
	}
	
	// clear all the custom entries from the registry
	public static <T> void clearAllCustom(Map<String, T> registry) {
		// Removes every entry of the map, whatever added it; a null map is ignored.
		if (null != registry) {
			registry.clear();
		}
	}
	
}
