/*
 * Provides init entry points; init() forwards a zero delay to init(long), whose body is empty.
 */
package com.tmall.wireless.common.core;

public class TMDeviceIDManager {
	private static final Integer lock = new Integer(0);
	private static Thread thread = null;

	public static void init(long delay) {

	}
	
	public static void init() {
		init(0);
	}
}
