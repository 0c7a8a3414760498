/*
 * Null-tolerant string helpers: they return the object's toString, else the fallback's, else an
 * empty string, and they take the part of a class name after its last dot.
 */
package com.tmall.wireless.common.usertrack;

public class TMUserTrackUtil {

	public static String getNoneNullString(Object str) {
		return getNoneNullString(str, "");
	}

	public static String getNoneNullString(Object str, Object defaultStr) {
		String result = "";
		if (str != null) {
			result = str.toString();
		} else if (defaultStr != null) {
			result = defaultStr.toString();
		}
		return result;
	}

	public static String getSimpleClassName(String className) {
		String result = "";
		if (className != null) {
			int lastIndex = className.lastIndexOf(".");
			// A dot at index 0 does not count, so ".Foo" is returned whole, while "a.b.Foo" gives
			// "Foo".
			if (lastIndex > 0) {
				result = className.substring(lastIndex + 1);
				result = getNoneNullString(result);
			} else {
				result = getNoneNullString(className);
			}
		} else {
			result = getNoneNullString(className);
		}
		return result;
	}
}
