/*
 * Flag-based feature identified by the preview picture feature name.
 */
package com.taobao.ju.android.feature;

public class PreviewPicFeature extends BaseFeature {

    @Override
    public String name() {
        return FeatureManager.PREVIEW_FEATURE;
    }

}
