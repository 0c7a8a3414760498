/*
 * Reports debug mode; isDebug always returns true, with no runtime check.
 */
package com.taobao.android.base;

public class Versions {

	public static boolean isDebug() {
		return true;
	}
}
