/*
 * Static gateway to an externally injected A/B test provider: each lookup forwards its arguments
 * to the provider when one is set and returns null otherwise, so callers must handle null from
 * every bucket and experiment query.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.List;

/**
 * 获取AB实验信息 桥类
 * 
 */
public class ABTestBridge {
	/**
	 * Public and static, so it can be set or replaced at any time; each call reads its current
	 * value.
	 */
	@ExternalInject
	public static IABTestProvider iABTestProvider;
	
	/**
	 * 根据Namespace获取属性(多个)
	 * @param namespace 业务命名空间
	 * @param attribute 需要的属性名
	 */
	public static String getExperiments(String namespace, String attribute) {
		return null != iABTestProvider ? iABTestProvider.getExperiments(namespace, attribute) : null;
	}

	/**
	 * 根据Namespace获取bucket
	 */
	public static String getBucket(String namespace, String defaultBucket) {
		return null != iABTestProvider ? iABTestProvider.getBucket(namespace, defaultBucket) : null;
	}

	/**
	 * 获取bucket
	 */
	public static String getBucket(String defaultBucket) {
		return null != iABTestProvider ? iABTestProvider.getBucket(defaultBucket) : null;
	}

	/**
	 * 根据组件获取当前激活的所有bucket
	 */
	public static List<String> getBucketsByComponent(String type) {
		return null != iABTestProvider ? iABTestProvider.getBucketsByComponent(type) : null;
	}
}
