/*
 * Static facade over an externally injected A/B test provider: each method forwards its arguments
 * to the provider when one is set and returns null otherwise, so callers must handle null before
 * injection.
 */
package com.taobao.ju.android.bridge;

import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.List;

public class ABTestHelper {

	/**
	 * Stays null until external injection sets it; every lookup checks it again on each call.
	 */
	@ExternalInject
	public static IABTestProvider iABTestProvider;

	public static String getExperiments(String s, String s2){
		if(iABTestProvider != null){
			return iABTestProvider.getExperiments(s, s2);
		}
		return null;
	}

	public static String getBucket(String s, String s2){
		if(iABTestProvider != null){
			return iABTestProvider.getBucket(s, s2);
		}
		return null;
	}

	public static String getBucket(String s){
		if(iABTestProvider != null){
			return iABTestProvider.getBucket(s);
		}
		return null;
	}

	public static List<String> getBucketsByComponent(String s){
		if(iABTestProvider != null){
			return iABTestProvider.getBucketsByComponent(s);
		}
		return null;
	}
}
