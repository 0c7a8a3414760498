/*
 * Moves navigation parameters between maps, bundles, intents and URL query strings. convert and
 * convertMap translate between a Map and a Bundle. putUriParamToBundle copies an intent's URI
 * query into its extras. fillParamToBundle writes a URL and its query parameters into a bundle as
 * strings, and treats the url parameter specially when the URL contains more than one question
 * mark.
 */
package com.taobao.ju.android.common.nav.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BundleUtil {
	
	private final static String TAG = BundleUtil.class.getSimpleName();
	
	@SuppressWarnings("rawtypes")
	public static <T> Bundle convert(Map<String, T> params) {
		Bundle rtn = null;
		if (params == null) {
			return rtn;
		}

		rtn = new Bundle();
		if (params != null && params.size() > 0) {
			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, T> entry = (Map.Entry<String, T>) iter.next();
				String key = entry.getKey();
				Object val = entry.getValue();
				
				if (val instanceof String) {
					rtn.putString(key, (String)val);
				} else if (val instanceof Integer) {
					rtn.putInt(key, (Integer)val);
				} else if (val instanceof Long) {
					rtn.putLong(key, (Long)val);
				} else if (val instanceof Float) {
					rtn.putFloat(key, (Float)val);
				} else if (val instanceof Double) {
					rtn.putDouble(key, (Double)val);
				} else if (val instanceof Boolean) {
					rtn.putBoolean(key, (Boolean)val);
				} else if (val instanceof Byte) {
					rtn.putByte(key, (Byte)val);
				} else if (val instanceof byte[]) {
					rtn.putByteArray(key, (byte[])val);
				} else if (val instanceof Parcelable) {
					rtn.putParcelable(key, (Parcelable)val);
				} else if (val instanceof Serializable) {
					rtn.putSerializable(key, (Serializable)val);
				} else if (val instanceof Bundle) {
					rtn.putBundle(key, (Bundle)val);
				}
			}
		}
		return rtn;
	}
	
	/**
	 * Copies every key and value; a null bundle gives null, and an empty bundle gives an empty
	 * map.
	 */
	public static Map<String, Object> convertMap(Bundle params) {
		Map<String, Object> rtn = null;
		if (params == null) {
			return rtn;
		}

		rtn = new HashMap<String, Object>();
		if (params != null && params.size() > 0) {
			Set<String> set = params.keySet();
			for (String key : set) {
				rtn.put(key, params.get(key));
			}
		}
		return rtn;
	}
	
	/**
	 * Returns true whenever the intent has data, even when the URI has no query or parsing fails.
	 * Each query parameter becomes a String extra and overwrites any existing extra with the same
	 * name.
	 */
	public static boolean putUriParamToBundle(Intent intent) {
		boolean isChanged = false;
		if (intent == null || intent.getData() == null) {
			return isChanged;
		}
		
		isChanged = true;
		try {
			Uri data = intent.getData();
			Set<String> paramNames = data.getQueryParameterNames();
			for (String name : paramNames) {
				intent.putExtra(name, data.getQueryParameter(name));
			}
		} catch (Exception ex) {
			JuLog.e(TAG,ex);
		}
		return isChanged;
	}
	
	/**
	 * 解析url中的参数
	 */
	public static void fillParamToBundle(String url, Bundle bundle) {

		if (TextUtils.isEmpty(url)) {
			return;
		}

		if (bundle == null) {
			bundle = new Bundle();
		}
		// The whole URL is recorded under the original-url key before any parameter is read.
		bundle.putString(ParamType.PARAM_ORIGINAL_URL.name, url);
		Uri uri = Uri.parse(url);
		// Equal first and last positions mean the URL contains at most one question mark.
		int count = url.indexOf("?");
		int count1 = url.lastIndexOf("?");
		if (uri.getQueryParameterNames() != null
				&& uri.getQueryParameterNames().size() > 0) {
			Set<String> paramNames = uri.getQueryParameterNames();
			for (String key : paramNames) {
				if (ParamType.PARAM_URL.name.equals(key)) {
					// With a single question mark, the url parameter is taken decoded from the
					// query. Otherwise the raw text is stored, starting one character past the
					// first occurrence of the parameter name anywhere in the URL, so the nested
					// URL's own query is kept intact and undecoded.
					if (count == count1) {
						bundle.putString(key, uri.getQueryParameter(key));
					} else {
						int startIndex = url.indexOf(ParamType.PARAM_URL.name)
								+ ParamType.PARAM_URL.name.length() + 1;
						String newUrl = url.substring(startIndex);
						bundle.putString(key, newUrl);
					}
				} else {
					// Every other parameter is stored decoded, as a String.
					bundle.putString(key, uri.getQueryParameter(key));
				}
			}
		}
	}
}
