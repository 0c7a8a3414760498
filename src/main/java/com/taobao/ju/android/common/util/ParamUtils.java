/*
 * Reads typed parameters, with caller defaults, from Intents, Bundles, raw Maps, fastjson
 * JSONObjects and Uri queries, and merges a parameter string into a copy of an Intent's extras.
 * Each source has overloads keyed either by a ParamType, whose name becomes the key, or by a plain
 * string. The shorter overloads pass null as the default. Map and JSONObject values are turned
 * into text with String.valueOf before any conversion.
 */
package com.taobao.ju.android.common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.sdk.util.IntentUtils;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 为获取各处参数进行封装。
 */
public class ParamUtils {

	public static final String JU_SCHEME = "jhs";

	/**
	 * 获取当前activity传入的intent中的extra数据
	 */
	public static Bundle getExtras(Intent intent) {
		Bundle ret = null;
		if (intent != null) {
			try {
				// A failure while unpacking the extras is treated as having no extras.
				ret = intent.getExtras();
			} catch (Exception e) {
				ret = null;
			}
		}
		// Never returns null; callers get a fresh empty Bundle instead, which mergeParams can
		// fill.
		return ret == null ? new Bundle() : ret;
	}

	/**
	 * 获取当前activity传入的intent中的extra数据，并同时将给定的参数字符串追加进去
	 */
	public static Bundle mergeParams(String paramString, Intent intent) {
		// getExtras hands back a copy of the extras, so the merged values live only in the
		// returned Bundle, not in the intent.
		return mergeParams(paramString, getExtras(intent));
	}

	/**
	 * 将给定的参数字符串追加进给定的bundle
	 */
	public static Bundle mergeParams(String paramString, Bundle bundle) {
		if (!TextUtils.isEmpty(paramString)) {
			BundleUtils.fillParamToBundle(paramString, bundle);
		}
		// Returns the very Bundle it was given, with any parsed parameters added.
		return bundle;
	}

	/**
	 * 获取uri给定的参数中的某个参数
	 */
	public static String getParam(Uri uri, String key, String defaultValue) {
		// defaultValue applies only when uri is null; a key missing from the query yields null.
		return uri != null ? uri.getQueryParameter(key) : defaultValue;
	}

	public static String decode(String str, String charset) {
		try {
			// A malformed escape such as "%zz", an unknown charset or a null str is swallowed, and
			// the input is returned unchanged.
			str = URLDecoder.decode(str, charset);
		} catch (Exception e) {

		}
		return str;
	}

	public static String getString(Intent intent, ParamType paramType) {
		return getString(intent, paramType.getName());
	}

	public static String getString(Intent intent, String key) {
		return getString(intent, key, null);
	}

	public static String getString(Intent intent, String key, String defaultValule) {
		if (intent != null) {
			// A present key holding a non-String value yields null, not the default.
			if (IntentUtils.hasExtra(intent, key))
				return intent.getStringExtra(key);
		}

		return defaultValule;
	}

	public static Boolean getBoolean(Intent intent, ParamType paramType, Boolean defaultValule) {
		return getBoolean(intent, paramType.getName(), defaultValule);
	}

	public static Boolean getBoolean(Intent intent, String key, Boolean defaultValule) {
		if (intent != null) {
			if (intent.hasExtra(key))
				return intent.getBooleanExtra(key, defaultValule);
		}

		return defaultValule;
	}

	public static Integer getInt(Intent intent, ParamType paramType, Integer defaultValue) {
		return getInt(intent, paramType.getName(), defaultValue);
	}
	public static Integer getInt(Intent intent, String key, Integer defaultValule) {
		if (intent != null) {
			if (intent.hasExtra(key))
				return intent.getIntExtra(key, defaultValule);
		}

		return defaultValule;
	}
	
	public static byte[] getByteArray(Intent intent, ParamType paramType) {
		return getByteArray(intent, paramType.getName());
	}

	public static byte[] getByteArray(Intent intent, String key) {
		return getByteArray(intent, key, null);
	}

	public static byte[] getByteArray(Intent intent, String key, byte[] defaultValule) {
		if (intent != null) {
			if (intent.hasExtra(key))
				return intent.getByteArrayExtra(key);
		}

		return defaultValule;
	}
	
	public static String getString(Bundle bundle, ParamType paramType) {
		return getString(bundle, paramType.getName());
	}

	public static String getString(Bundle bundle, String key) {
		return getString(bundle, key, null);
	}

	public static String getString(Bundle bundle, String key, String defaultValue) {
		if (bundle != null) {
			if (bundle.containsKey(key)) {
				return bundle.getString(key);
			}
		}

		return defaultValue;
	}
	
	/**
	 * Returns the value of the first key present, even if that value is null, and tries no later
	 * keys. A call with three strings resolves to the fixed-arity overload that takes a default,
	 * not to this one.
	 */
	public static String getString(Bundle bundle, String... keys) {
		if(bundle != null && keys != null && keys.length > 0) {
			for (String key : keys) {
				if(bundle.containsKey(key)){
					return bundle.getString(key);
				}
			}
		}
		
		return null;
	}

	public static Boolean getBoolean(Bundle bundle, ParamType paramType, Boolean defaultValue) {
		return getBoolean(bundle, paramType.getName(), defaultValue);
	}

	public static Boolean getBoolean(Bundle bundle, String key, Boolean defaultValule) {
		if (bundle != null) {
			if (bundle.containsKey(key))
				return bundle.getBoolean(key, defaultValule);
		}

		return defaultValule;
	}

	public static Integer getInt(Bundle bundle, ParamType paramType, Integer defaultValue) {
		return getInt(bundle, paramType.getName(), defaultValue);
	}
	public static Integer getInt(Bundle bundle, String key, Integer defaultValule) {
		if (bundle != null) {
			if (bundle.containsKey(key))
				return bundle.getInt(key, defaultValule);
		}

		return defaultValule;
	}
	
	public static byte[] getByteArray(Bundle bundle, ParamType paramType) {
		return getByteArray(bundle, paramType.getName());
	}

	public static byte[] getByteArray(Bundle bundle, String key) {
		return getByteArray(bundle, key, null);
	}

	public static byte[] getByteArray(Bundle bundle, String key, byte[] defaultValule) {
		if (bundle != null) {
			if (bundle.containsKey(key))
				return bundle.getByteArray(key);
		}

		return defaultValule;
	}

	public static String getString(@SuppressWarnings("rawtypes") Map map, String key, String defaultValule) {
		if (map != null) {
			if (map.containsKey(key)) {
				// String.valueOf turns a stored null into the text "null", so a present key never
				// falls back to the default.
				Object tempStr = map.get(key);
				try {
					return String.valueOf(tempStr);
				} catch (Exception e) {
				}
			}
		}
		return defaultValule;
	}

	public static Boolean getBoolean(@SuppressWarnings("rawtypes") Map map, String key, Boolean defaultValule) {
		if (map != null) {
			if (map.containsKey(key)) {
				Object tempStr = map.get(key);
				try {
					// parseBoolean never throws: "true" in any letter case gives true and any
					// other text gives false. The default is therefore used only when the key is
					// missing.
					return Boolean.parseBoolean(String.valueOf(tempStr));
				} catch (Exception e) {
				}
			}
		}
		return defaultValule;
	}

	public static Integer getInt(@SuppressWarnings("rawtypes") Map map, String key, Integer defaultValule) {
		if (map != null) {
			if (map.containsKey(key)) {
				Object tempStr = map.get(key);
				try {
					// Unparsable text such as "12a" is caught and falls back to the default, while
					// "12" gives 12.
					return Integer.parseInt(String.valueOf(tempStr));
				} catch (Exception e) {
				}
			}
		}
		return defaultValule;
	}

	public static String getString(JSONObject data,String key) {
		return getString(data, key, null);
	}

	public static String getString(JSONObject data,String key,String defaultValue) {
		if(data!= null){
			if(data.containsKey(key)){
				// As with the Map overload, a stored null becomes the text "null".
				Object tempStr = data.get(key);
				try{
					return String.valueOf(tempStr);
				} catch(Exception e){}
			}
		}
		return defaultValue;
	}
}
