/*
 * Feature switch named by FeatureManager's preview name, disabled until updated.
 */
package com.taobao.ju.android.common.feature;

public class PreviewFeature extends AbstractFeature {

	@Override
	public String name() {
		return FeatureManager.PREVIEW_FEATURE;
	}

}
