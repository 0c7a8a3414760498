/*
 * Setting feature that reports itself enabled no matter what update recorded.
 */
package com.taobao.ju.android.common.feature;

/**
 * 设置功能特性
 */
public class SettingFeature extends BaseFeature {

    @Override
    public String name() {
        return FeatureManager.SETTING_FEATURE;
    }

    @Override
    public boolean enabled() {
        return true;
    }
}
