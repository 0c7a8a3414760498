/*
 * Null-tolerant typed getters for loosely typed maps such as parsed JSON. A null map, a null key,
 * or a missing or wrongly typed value yields null or the caller's default instead of an exception.
 * Numeric values may arrive as Number or as String, and the string forms are parsed here.
 */
package com.taobao.ju.android.common.box.util;

import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.NumberParser;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class MapUtils {
	
	public final static String TAG = MapUtils.class.getName();

	public static Map getMapFromMap(Map data, String key) {
		if (data == null) {
			return null;
		}
		if (key == null) {
			return null;
		}

		Object obj = data.get(key);
		// instanceof is already false for null, so the extra null check does not change the
		// result.
		if (obj != null && obj instanceof Map) {
			return (Map) obj;
		}

		return null;

	}

	public static List getListFromMap(Map data, String key) {
		if (data == null) {
			return null;
		}
		if (key == null) {
			return null;
		}

		Object obj = data.get(key);
		if (obj != null && obj instanceof List) {
			return (List) obj;
		}

		return null;
	}

	public static String getStringFromMap(Map data, String key) {
		if (data == null) {
			return null;
		}
		if (key == null) {
			return null;
		}

		Object obj = data.get(key);
		if (obj != null && obj instanceof String) {
			return (String) obj;
		}

		return null;
	}

	/**
	 * 增加defaultValue文本兜底
	 */
	public static String getStringFromMap(Map data, String key,
			String defaultValue) {
		String result = getStringFromMap(data, key);
		return result != null ? result : defaultValue;
	}

	public static Number getNumberFromMap(Map data, String key) {
		if (data == null) {
			return null;
		}
		if (key == null) {
			return null;
		}

		Object obj = data.get(key);
		if (obj == null) {
			return null;
		}

		if (obj instanceof Number) {
			return (Number) obj;
		}

		if (obj instanceof String) {
			String s = (String) obj;
			try {
				// NumberFormat uses the default locale and parses only a leading number. For
				// example, "12px" gives 12 as a Long and "12.5" gives a Double; unparsable text is
				// logged and yields null.
				Number number = NumberFormat.getInstance().parse(s);
				return number;
			} catch (ParseException e) {
				LogUtil.e(TAG, e);
			}
		}

		return null;
	}

	public static int getIntFromMap(Map data, String key, int defaultValue) {
		if (data != null && key != null) {
			Object obj = data.get(key);
			try {
				// A non-String value such as an Integer throws ClassCastException on this cast; it
				// is swallowed, so defaultValue is returned.
				String s = (String) obj;
				defaultValue = NumberParser.parseInt(s);
			} catch (Exception ex) {

			}
		}
		return defaultValue;
	}

	public static boolean getBooleanFromMap(Map data, String key,
			boolean defaultValue) {
		if (data != null && key != null) {
			Object obj = data.get(key);
			try {
				String s = (String) obj;
				// Boolean.parseBoolean returns false for null or any text other than "true"
				// ignoring case. A missing key therefore gives false, not defaultValue, and the
				// default survives only for a null map or key or a non-String value.
				defaultValue = Boolean.parseBoolean(s);
			} catch (Exception ex) {

			}
		}
		return defaultValue;
	}

	/**
	 * 转换成int，不报错的版本 转换失败或抛异常就返回defaultValue
	 */
	public static int parseInt(String nums, int defaultValue) {
		// Empty input returns the default without logging; only malformed text is logged.
		if (StringUtil.isEmpty(nums)) {
			return defaultValue;
		}
		int result = defaultValue;
		try {
			result = Integer.parseInt(nums);
		} catch (NumberFormatException e) {
			LogUtil.e(TAG, e);
		}
		return result;
	}

	/**
	 * 非整数时向上取整
	 */
	public static int doublePlusOne(double iv) {
		// Truncates toward zero and adds one when there was a fraction. For example, 40.2 gives
		// 41, 40.0 stays 40, and -1.5 truncates to -1 and becomes 0.
		int i = (int) iv;
		if (i != iv) {
			i += 1;
		}
		return i;
	}
}
