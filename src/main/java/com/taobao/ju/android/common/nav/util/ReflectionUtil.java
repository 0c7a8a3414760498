/*
 * Calls a public static method by name through reflection and returns its result. A null class or
 * an empty method name yields null. Lookup and invocation errors propagate to the caller as
 * checked exceptions.
 */
package com.taobao.ju.android.common.nav.util;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtil {

	public static Object callStaticMethod(Class clazz, String method, Class<?>[] parameterTypes, Object...args) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException{
		Object rtn = null;
		if(clazz == null || TextUtils.isEmpty(method)){
			return rtn;
		}
		
		Method setValue = clazz.getMethod(method, parameterTypes);
		rtn = setValue.invoke(null, args);
		
		return rtn;
	}
}
