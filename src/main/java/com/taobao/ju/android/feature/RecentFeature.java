/*
 * Flag-based feature that reports the recent feature's name constant.
 */
package com.taobao.ju.android.feature;

public class RecentFeature extends BaseFeature {
    @Override
    public String name() {
        return FeatureManager.RECENT_FEATURE;
    }
}
