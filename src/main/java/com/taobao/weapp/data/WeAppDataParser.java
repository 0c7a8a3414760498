/*
 * Reads and writes values in nested maps and lists through string paths such as "$data.user.name"
 * or "$items[2].title". A read strips a "$data." or "$" prefix, takes one segment at a time and
 * recurses through the Object overload, which picks the Map or List overload by the current
 * value's type. A missing segment, or a value that is neither a map nor a list, ends the read with
 * null. A write with a "$" path resolves the parent path through the same reader and stores the
 * last segment in that parent; other keys are stored literally.
 */
package com.taobao.weapp.data;

import android.text.TextUtils;

import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.List;
import java.util.Map;

public class WeAppDataParser {

	/**
	 * Order matters: "$data." is tried before "$", so "$data.x" loses the whole prefix and becomes
	 * "x".
	 */
	public static final String[] PREFIXS = { "$data.", "$" };
	/**
	 * A segment wrapped in these braces may contain dots, e.g. "{a.b}.c" reads key "a.b" and then
	 * "c".
	 */
	public static final String KEY_PREFIX = "{";

	public static final String KEY_SURFIX = "}";

	public static Object getData(Map<String, Object> from, String dataKey) {
		Object result = from;
		// A null or empty map, or an empty key, gives null.
		if (from == null || from.isEmpty() || TextUtils.isEmpty(dataKey)) {
			result = null;
			from = null;
			return result;
		}
		// A key ending in "[?]" returns the map itself unchanged.
		if (!dataKey.endsWith("[?]")) {
			dataKey = removePrefix(dataKey);
			// 以{}包裹的key本身可以含有"."
			int firstDotIndex = dataKey.indexOf(".");
			int surfixIndex = dataKey.indexOf(KEY_SURFIX);
			String key;
			if (dataKey.startsWith(KEY_PREFIX) && surfixIndex > 0) {
				firstDotIndex = dataKey.indexOf(".", surfixIndex);
				key = StringUtils.substring(dataKey, 1, surfixIndex);
			} else if (firstDotIndex > 0) {
				key = StringUtils.substring(dataKey, 0, firstDotIndex);
			} else {
				key = dataKey;
			}

			// E.g. "$data.user.name": the prefix is removed to give "user.name", key "user" is
			// read, then "name" is read from its value.
			result = from.get(key);

			// Goes deeper only when a dot follows the segment and the value exists; otherwise the
			// value of this segment is the result.
			if (!TextUtils.isEmpty(key) && result != null && firstDotIndex > 0) {

				dataKey = StringUtils.substring(dataKey, firstDotIndex + 1, dataKey.length());
				result = getData(result, dataKey);
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static Object getData(Object from, String dataKey) {

		Object data = null;
		if (from != null) {
			if (from instanceof List)
				data = getData((List) from, dataKey);
			else if (from instanceof Map)
				data = getData((Map<String, Object>) from, dataKey);

		}
		return data;
	}

	public static Object getData(List from, String dataKey) {
		Object data = null;
		if (from == null || TextUtils.isEmpty(dataKey)) {
			return data;
		}

		// "_size_" returns the list size as an Integer instead of an element.
		if ("_size_".equals(dataKey)) {
			data = from.size();
			WeAppLogger.print("get from data pool ", dataKey, "=", String.valueOf(data));
		} else if (from.size() != 0 && dataKey.startsWith("[") && dataKey.indexOf("]") > 0) {
			String indexStr = StringUtils.substring(dataKey, 1, dataKey.indexOf("]"));
			// Digits only, so "[?]" or "[-1]" give null; "[2].title" on a list of three or more
			// reads element 2 and then "title" from it.
			if (!TextUtils.isEmpty(indexStr) && TextUtils.isDigitsOnly(indexStr)) {
				int index = Integer.parseInt(indexStr);
				if (index + 1 <= from.size() && index >= 0) {
					int firstDotIndex = dataKey.indexOf(".");
					try {
						data = from.get(index);
					} catch (Exception e) {
						return data;
					}
					if (firstDotIndex > 0)
						StringUtils.substring(dataKey, 0, firstDotIndex);
					if (firstDotIndex > 0 && data != null) {
						dataKey = StringUtils.substring(dataKey, firstDotIndex + 1, dataKey.length());
						data = getData(data, dataKey);
					}
				}
			}
		}
		return data;
	}

	@SuppressWarnings("unchecked")
	public static void putData(Map<String, Object> to, String dataKey, Object data) {
		if (to == null || TextUtils.isEmpty(dataKey)) {
			return;
		}
		// Keys without "$" are stored as one literal entry, dots included, so "a.b" creates no
		// nesting.
		if (!dataKey.startsWith("$")) {
			to.put(dataKey, data);
		} else {
			int lastDotIndex = dataKey.lastIndexOf(".");

			// 没有"."的key直接放在顶层
			if (lastDotIndex < 0 || (dataKey.startsWith(PREFIXS[0]) && lastDotIndex == PREFIXS[0].length() - 1)) {
				dataKey = removePrefix(dataKey);
				data = specialParser(to, dataKey, data);
				to.put(dataKey, data);
			} else {
				String itemKey = StringUtils.substring(dataKey, lastDotIndex + 1, dataKey.length());
				dataKey = StringUtils.substring(dataKey, 0, lastDotIndex);
				// If the parent is missing or is not a Map, nothing is written; parents are never
				// created.
				Object map = getData(to, dataKey);
				if (map != null && map instanceof Map) {
					data = specialParser((Map<String, Object>) map, itemKey, data);
					((Map<String, Object>) map).put(itemKey, data);
				}
			}
		}
	}

	private static Object specialParser(Map<String, Object> map, String itemKey, Object value) {
		return value;
	}

	private static String removePrefix(String dataKey) {

		// For keys with "[?]", the cut starts just past the last "[?]." (its index plus four), and
		// the usual prefix is stripped after that.
		if (dataKey.indexOf("[?]") >= 0) {
			int prefixIndex = dataKey.lastIndexOf("[?].");
			prefixIndex += 4;

			dataKey = StringUtils.substring(dataKey, prefixIndex, -1);
		}
		for (String prefix : PREFIXS) {
			if (dataKey.startsWith(prefix)) {
				dataKey = StringUtils.substring(dataKey, prefix.length(), dataKey.length());
				break;
			}
		}
		return dataKey;
	}

	/**
	 * Strings starting with "$" are looked up in the pool, with null for an empty pool or any
	 * exception. Other strings are returned as literal values, e.g. "hello" stays "hello".
	 */
	public static Object getObjectFromDataPool(String object, Map<String, Object> sharedDataPool) {
		Object data = null;
		if (TextUtils.isEmpty(object)) {
			return data;
		}

		if (object.startsWith("$")) {
			if (sharedDataPool != null && !sharedDataPool.isEmpty()) {
				try {
					data = getData(sharedDataPool, object);

				} catch (Exception e) {
					data = null;
				}
			}

		} else {
			data = object;
		}

		return data;
	}

}
