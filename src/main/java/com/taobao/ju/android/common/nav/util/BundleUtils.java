/*
 * Moves key/value data between Maps, Intents, URLs and Bundles. convert and convertMap translate
 * between a Map and a Bundle, putUriParamToBundle copies an Intent's URI query parameters into its
 * extras, and fillParamToBundle records a URL and each of its query parameters as String entries.
 * A nested URL parameter that carries its own '?' is taken as raw text.
 */
package com.taobao.ju.android.common.nav.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Bundle Utils
 * 
 *
 */
public class BundleUtils {
	
	/**
	 * Tag
	 */
	private static final String logTag = BundleUtils.class.getSimpleName();
	
	/**
	 * 
	 * @param originalData
	 * @param <T>
	 * @return
	 */
	public static <T> Bundle convert(Map<String, T> originalData) {
    	// A null map gives null, and an empty map gives an empty Bundle.
    	if(originalData == null)
    	{
    		return null;
    	}
    	Bundle bundle = new Bundle();
    	if(originalData.size() > 0) {
    		for(Map.Entry<String, T> entry : originalData.entrySet()) {
    			String key = entry.getKey();
    			T value = entry.getValue();
    			
    			// The first matching type wins, so a value that is both Parcelable and
    			// Serializable is stored as Parcelable; null values and values of unlisted types
    			// are dropped without notice.
    			if(value instanceof String) {
    				bundle.putString(key, (String)value);
    				continue;
    			}
    			
    			if(value instanceof Integer) {
    				bundle.putInt(key, (Integer)value);
    				continue;
    			}
    			
    			if(value instanceof Long) {
    				bundle.putLong(key, (Long)value);
    				continue;
    			}
    			
    			if(value instanceof Float) {
    				bundle.putFloat(key, (Float)value);
    				continue;
    			}
    			
    			if(value instanceof Double) {
    				bundle.putDouble(key, (Double)value);
    				continue;
    			}
    			
    			if(value instanceof Boolean) {
    				bundle.putBoolean(key, (Boolean)value);
    				continue;
    			}
    			
    			if(value instanceof Byte) {
    				bundle.putByte(key, (Byte)value);
    				continue;
    			}
    			
    			if(value instanceof byte[]) {
    				bundle.putByteArray(key, (byte[])value);
    				continue;
    			}
    			
    			if(value instanceof Parcelable) {
    				bundle.putParcelable(key, (Parcelable)value);
    				continue;
    			}
    			
    			if(value instanceof Serializable) {
    				bundle.putSerializable(key, (Serializable)value);
    				continue;
    			}
    			
    			if(value instanceof Bundle) {
    				bundle.putBundle(key, (Bundle)value);
    				continue;
    			}
    			
    		}
    	}
    	
    	return bundle;

    }
    
    /**
     * 
     * @param data
     * @return
     */
    public static Map<String, Object> convertMap(Bundle data) {
    	if(data == null)
    	{
    		return null;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	if(data.size() > 0) {
    		for(String key : data.keySet()) {
    			// Bundle.get returns each value as stored, so entries are copied one level deep.
    			map.put(key, data.get(key));
    		}
    	}
    	return map;
    }
    
    /**
     * put uri param to bundle
     * @param intent
     */
    public static boolean putUriParamToBundle(Intent intent) {
    	boolean result = false;
    	// Returns true whenever the intent has a data URI, even if copying failed partway. Each
    	// parameter becomes a String extra that overwrites a same-named extra, and a repeated name
    	// yields only its first value.
    	if(intent != null && intent.getData() != null) {
    		try {
    			Uri uri = intent.getData();
    			for (String paramName : uri.getQueryParameterNames()) {
    				intent.putExtra(paramName, uri.getQueryParameter(paramName));
    			}
    		}
    		catch (Exception e) {
    			Logger.e(logTag, e);
    		}
    		result = true;
    	}
    	
    	return result;
    }
    
    /**
     * fillParamToBundle
     * 
     * @param url
     * @param bundle
     */
    public static void fillParamToBundle(String url, Bundle bundle) {
		if(!TextUtils.isEmpty(url)) {
			if(bundle == null) {
				bundle = new Bundle();
			}
			
			// The full URL is always kept under PARAM_ORIGINAL_URL, alongside the parsed
			// parameters.
			bundle.putString(ParamType.PARAM_ORIGINAL_URL.getName(), url);
			Uri uri = Uri.parse(url);
			int indexOfFirstQueryChar = url.indexOf("?");
			int indexOfLastQueryChar = url.lastIndexOf("?");
			
			if(uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
				for (String paramName : uri.getQueryParameterNames()) {
					if(ParamType.PARAM_URL.getName().equals(paramName)) {
						if(indexOfFirstQueryChar == indexOfLastQueryChar) {
							bundle.putString(paramName, uri.getQueryParameter(paramName));
						}
						else {
							bundle.putString(paramName, url.substring(url.indexOf(ParamType.PARAM_URL.getName())+ParamType.PARAM_URL.getName().length() + 1));
						}
					}
					else {
						// Other parameters are stored decoded, and a repeated name keeps only its
						// first value.
						bundle.putString(paramName, uri.getQueryParameter(paramName));
					}
				}
			}
		}
	}

}
