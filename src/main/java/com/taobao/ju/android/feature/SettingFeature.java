/*
 * Feature under the setting name that always reports enabled, whatever update sets.
 */
package com.taobao.ju.android.feature;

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
