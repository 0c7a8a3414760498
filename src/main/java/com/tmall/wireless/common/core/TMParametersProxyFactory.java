/*
 * Holds a single process-wide ITMParametersProxy instance that is created lazily.
 * registerProxyClass builds an instance through the class's no-argument constructor, but only
 * while no proxy is stored. getProxy falls back to loading a default implementation by class name
 * when nothing was registered first. Failures are printed, not thrown, so getProxy can still
 * return null.
 */
package com.tmall.wireless.common.core;

/**
 * 负责初始化{@link ITMParametersProxy}（参数代理）, 初始化时请通过
 * 
 * {@link TMParametersProxyFactory#registerProxyClass(Class)}
 * 
 * 方法完成初始化，否则将会注册一个默认的{@link ITMParametersProxy}
 * 
 */
public final class TMParametersProxyFactory {

	private static ITMParametersProxy paramsProxy;

	/**
	 * 注册一个type为{@link ITMParametersProxy}的{@link Class}作为参数代理
	 * 
	 * @param clazz type为ITMParametersProxy的{@link Class}
	 */
	public static void registerProxyClass(Class<? extends ITMParametersProxy> clazz) {
		// This check makes registration one-shot: a later call with a different class is ignored
		// and the first instance stays in place.
		if (paramsProxy == null) {
			try {
				paramsProxy = clazz.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取{@link ITMParametersProxy}的某个实现
	 * 
	 * @return 一个初始化过的{@link ITMParametersProxy}的某个实现
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ITMParametersProxy> T getProxy() {
		if (paramsProxy == null) {
			registerDefaultProxy();
		}
		// The cast is unchecked, so a caller asking for a narrower T than the stored instance gets
		// a ClassCastException at its own assignment, not here.
		return (T) paramsProxy;
	}

	/**
	 * 注册一个默认的{@link ITMParametersProxy}
	 */
	private static void registerDefaultProxy() {
		// This class is resolved by name at run time, so a build that lacks it lands in the
		// ClassNotFoundException branch and leaves the proxy null.
		String className = "com.tmall.wireless.plugin.core.TMParametersProxy";
		try {
			registerProxyClass((Class<? extends ITMParametersProxy>) Class.forName(className));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
