/*
 * Holds a static check that treats a null or zero-length string as empty.
 */
package com.zenrelin.httpdns.util;

public class BasicTools {

	public static boolean checkNullOrEmpty(String str) {
		boolean ret = false;
		if (str == null || str.length() == 0) {
			ret = true;
		}
		return ret;
	}

	

}
