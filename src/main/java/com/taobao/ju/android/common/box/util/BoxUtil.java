package com.taobao.ju.android.common.box.util;

import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class BoxUtil {
	public static final String TAG = BoxUtil.class.getName();

	/**
	 * 由Map和一个key获得Map。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @return Map
	 */
	public static Map getMapFromMap(Map dataMap, String name) {
		if (dataMap == null) {
			return null;
		}
		// A null map or name, a missing key, or a value of another type all give null, so callers
		// cannot tell these cases apart.
		if (name == null) {
			return null;
		}
		Map map = null;
		Object tmp = dataMap.get(name);
		if (tmp != null && tmp instanceof Map) {
			map = (Map) tmp;
		}
		return map;
	}

	/**
	 * 由Map和一个key获得List。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @return List
	 */
	public static List getListFromMap(Map dataMap, String name) {
		if (dataMap == null) {
			return null;
		}
		if (name == null) {
			return null;
		}
		List list = null;
		Object tmp = dataMap.get(name);
		if (tmp != null && tmp instanceof List) {
			list = (List) tmp;
		}
		return list;
	}

	/**
	 * 由Map和一个key获得字符串。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @return 字符串
	 */
	public static String getStringFromMap(Map dataMap, String name) {
		if (dataMap == null) {
			return null;
		}
		if (name == null) {
			return null;
		}
		String rtn = null;
		Object tmp = dataMap.get(name);
		if (tmp != null && tmp instanceof String) {
			rtn = (String) tmp;
		}
		return rtn;
	}

	/**
	 * 由Map和一个key获得字符串。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @param defaultVal
	 *            默认值（如果没有获得到该数据就是用这个值）
	 * @return 字符串
	 */
	public static String getStringFromMap(Map dataMap, String name, String defaultVal) {
		// An existing empty string is returned as is; only a missing or non-String value falls
		// back to defaultVal.
		String rtn = getStringFromMap(dataMap, name);
		if (rtn != null) {
			return rtn;
		}
		return defaultVal;
	}

	/**
	 * 由Map和一个key获得数字。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @return 数字
	 */
	public static Number getNumberFromMap(Map dataMap, String name) {
		if (dataMap == null) {
			return null;
		}
		if (name == null) {
			return null;
		}
		Object tmp = dataMap.get(name);
		if (tmp == null) {
			return null;
		}
		if (tmp instanceof Number) {
			return ((Number) tmp);
		}
		if (tmp instanceof String) {
			try {
				// Uses the default-locale NumberFormat, which reads only the leading number:
				// "12abc" gives 12 and "abc" is logged and returns null. The result is a Long or a
				// Double.
				return NumberFormat.getInstance().parse((String) tmp);
			} catch (ParseException e) {
				JuLog.e(TAG, e);
			}
		}
		return null;
	}

	/**
	 * 由Map和一个key获得int。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @param defaultValue
	 *            默认未获得的int值
	 * @return int
	 */
	public static int getIntFromMap(Map dataMap, String name, int defaultValue) {
		if (dataMap == null) {
			return defaultValue;
		}
		if (name == null) {
			return defaultValue;
		}
		Object tmp = dataMap.get(name);
		try {
			// Only String values are parsed. A non-String value such as an Integer fails the cast
			// and returns defaultValue.
			return NumberUtil.parseInt((String) tmp);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 由Map和一个key获得boolean。
	 * 
	 * @param dataMap
	 *            数据的Map
	 * @param name
	 *            名称
	 * @param defaultValue
	 *            默认未获得的boolean值
	 * @return boolean
	 */
	public static boolean getBooleanFromMap(Map dataMap, String name,
			boolean defaultValue) {
		if (dataMap == null) {
			return defaultValue;
		}
		if (name == null) {
			return defaultValue;
		}
		Object tmp = dataMap.get(name);
		if (tmp == null) {
			return defaultValue;
		}
		try {
			// A missing key returns defaultValue above.
			// A non-String value also reaches defaultValue.
			return Boolean.parseBoolean((String) tmp);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 由字符串提取int。
	 * 
	 * @param str
	 *            字符串
	 * @param defaultVal
	 *            默认值（如果没有获得到该数据就是用这个值）
	 * @return int
	 */
	public static int parseInt(String str, int defaultVal) {
		// Empty input returns defaultVal without logging. Malformed input such as "12.5" also
		// returns defaultVal but is logged.
		if (StringUtil.isEmpty(str)) {
			return defaultVal;
		}
		int rtn;
		try {
			rtn = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			rtn = defaultVal;
			JuLog.e(TAG, e);
		}
		return rtn;
	}

	/**
	 * 截掉小数部分，有小数时再加一（对非负数即向上取整）
	 * 
	 * @param num
	 *            浮点数
	 * @return 整数
	 */
	public static int doublePlusOne(double num) {
		// Examples: 2.0 gives 2 and 2.3 gives 3. For -2.5 the cast gives -2, so the result is -1.
		int i = (int) num;
		return i == num ? i : (i + 1);
	}
}
