/*
 * Keeps a process-wide Application and ClassLoader behind synchronized static accessors.
 * getApplication fills the Application lazily by reflection when setApplication has not supplied
 * one, and it retries on each call while the result stays null. getClassLoader returns the loader
 * given to setsClassLoader, otherwise the application's own.
 */
package com.tmall.wireless.common.app;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApplicationHolder {
	private static Application application;
	private static ClassLoader classLoader;

	public static synchronized Application getApplication() {
		if (application == null) {
			application = findApplication();
		}
		return application;
	}
	
	public static synchronized ClassLoader getClassLoader(){
		return classLoader==null?getApplication().getClassLoader():classLoader;
	}
	
	public static synchronized void setApplication(Application app) {
		application = app;
	}
	
	public static synchronized void setsClassLoader(ClassLoader cl) {
		classLoader = cl;
	}

	private static Application findApplication() {
		Application application = null;
		try {
			Class<?> atClass = Class.forName("android.app.ActivityThread");
			Method getATClassMethod = atClass
					.getDeclaredMethod("currentActivityThread");
			// 通过 hack 的方式，获取私有字段 mInitialApplication 并赋值
			Field appField = atClass.getDeclaredField("mInitialApplication");
			appField.setAccessible(true);
			// currentActivityThread is static, hence invoke(null); any reflective failure is
			// printed and null is returned.
			application = (Application) appField.get(getATClassMethod.invoke(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return application;
	}
}
