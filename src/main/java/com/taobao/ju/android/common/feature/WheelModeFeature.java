package com.taobao.ju.android.common.feature;

/**
 * Wheel-mode feature; apart from its name it keeps BaseFeature's behaviour.
 */
public class WheelModeFeature extends BaseFeature {

    @Override
    public String name() {
        return FeatureManager.WHEELMODE_FEATURE;
    }

}
