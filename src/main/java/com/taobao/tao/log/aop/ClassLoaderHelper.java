/*
 * Resolves the Class objects for method parameters described by MethodManager.MethodParam.
 * Primitive type names map straight to primitive classes, other names load through the app's
 * ClassLoader or an Atlas bundle's ClassLoader, and array types are built from their element
 * class. When the named bundle is not installed, the manager is parked in a shared static map and
 * one bundle listener is registered. On a later type-2 bundle event whose location matches a
 * parked name, that manager's hookMethod is called.
 */
package com.taobao.tao.log.aop;

import android.content.Context;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.runtime.BundleLifecycleHandler;
import android.text.TextUtils;

import com.taobao.verify.Verifier;

import org.osgi.framework.BundleEvent;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过类加载器加载Class
 */
public class ClassLoaderHelper {
	/**
	 * Keyed by bundle name, so a second manager for the same bundle replaces the first and only
	 * the last is hooked.
	 */
	static Map<String, MethodManager> pendingMethodManagers = new HashMap<String, MethodManager>();
	/**
	 * Keeps the listener from being added to Atlas more than once across calls.
	 */
	private static boolean listenerRegistered = false;
	static BundleLifecycleHandler bundleListener;

	public ClassLoaderHelper() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * 根据方法参数类型，使用相应的方法获取类信息
	 */
	public static Class<?> getClass(Context context, MethodManager.MethodParam param, MethodManager manager){
		Class<?> clazz = null;
		if(param == null){
			return null;
		}
		// Basic, object and collection parameters share one lookup, arrays are wrapped from their
		// element class, and any other type yields null.
		switch (param.paramsType) {
		case BASICTYPE:
			clazz = getClass(context, param.className, param.bundleName, manager);
			break;
		case ARRAYTYPE:
			clazz = getArrayClass(context, param.className, param.bundleName, manager);
			break;
		case OBJECTTYPE:
		case COLLECTIONTYPE:
			clazz = getClass(context, param.className, param.bundleName, manager);
			break;
		default:
			break;
		}
		return clazz;
	}
	
	/**
	 * 获取类信息
	 * @param bundleName:如果类位于bundle中，则需要ClassLoader为bundle的ClassLoader
	 */
	public static Class<?> getClass(Context context, String className, String bundleName, final MethodManager manager){
		Class<?> clazz = null;
		 /**基本数据类型**/
		 if("boolean".equals(className)){
			 clazz = boolean.class;
		 }else if("byte".equals(className)){
			 clazz = byte.class;
		 }else if("char".equals(className)){
			 clazz = char.class;
		 }else if("shot".equals(className)){
			 clazz = short.class;
		 }else if("int".equals(className)){
			 clazz = int.class;
		 }else if("long".equals(className)){
			 clazz = long.class;
		 }else if("float".equals(className)){
			 clazz = float.class;
		 }else if("double".equals(className)){
			 clazz = double.class;
		 }else if(TextUtils.isEmpty(bundleName)){
			 try {
				clazz = context.getClassLoader().loadClass(className);
			 } catch (ClassNotFoundException e) {
				e.printStackTrace();
			 }
		 }else{
			 BundleImpl bundle = (BundleImpl) Atlas.getInstance().getBundle(bundleName); 
			 // The method returns null here, and hooking waits for the bundle event.
			 if(bundle == null){
				 // bundle未安装时记录下来，等bundle事件到来后再hook
				 pendingMethodManagers.put(bundleName, manager);
				 new StringBuilder().append(bundleName).append(" is not installed");
				 if(!listenerRegistered){
					 if(bundleListener == null)
			    		 bundleListener = new BundleLifecycleHandler() {

								@Override
								public final void bundleChanged(BundleEvent arg0) {
									// The event's bundle location is the lookup key, so it must
									// equal the bundleName used when parking the manager.
									if(arg0.getType() == 2){
										String location = arg0.getBundle().getLocation();
										if(pendingMethodManagers.containsKey(location)){
											pendingMethodManagers.get(location).hookMethod();
										}
									}
							    }
							};
					 Atlas.getInstance().addBundleListener(bundleListener);
					 listenerRegistered = true;
				 }
			 }else{
				 try {
					// A missing class is swallowed and gives null.
					clazz = bundle.getClassLoader().loadClass(className);
				 } catch (ClassNotFoundException e) {
					
				 }
			 }
		 }
		 
		return clazz;
	}
	
	/**
	 * 数组类型
	 */
	public static Class<?> getArrayClass(Context context, String className, String bundleName, final MethodManager manager){
		// If the element class is deferred or not found, the result is null.
		return getArrayClass(getClass(context, className, bundleName, manager));
	}
	
	public static Class<?> getArrayClass(Class<?> clazz){
		if(clazz == null)
			return null;
		// A zero-length array is created only to read its class, so int.class gives int[].class.
		Object object = Array.newInstance(clazz, 0);
		return object.getClass();
	}
}
