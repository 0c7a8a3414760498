/*
 * Flag-based feature that reports the wheel mode feature name.
 */
package com.taobao.ju.android.feature;

public class WheelModeFeature extends BaseFeature {

    @Override
    public String name() {
        return FeatureManager.WHEELMODE_FEATURE;
    }

}
