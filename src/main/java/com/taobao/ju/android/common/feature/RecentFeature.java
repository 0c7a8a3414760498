/*
 * Feature switch named by FeatureManager's recent name, disabled until updated.
 */
package com.taobao.ju.android.common.feature;

public class RecentFeature extends AbstractFeature {

	@Override
	public String name() {
		return FeatureManager.RECENT_FEATURE;
	}

}
