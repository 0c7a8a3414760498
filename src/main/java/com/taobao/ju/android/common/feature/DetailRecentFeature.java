/*
 * Binds the inherited on/off switch to the name FeatureManager.RECENT_FEATURE, which starts
 * disabled until update(true) is called.
 */
package com.taobao.ju.android.common.feature;

import com.taobao.verify.Verifier;

public class DetailRecentFeature extends BaseFeature{
    public DetailRecentFeature() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public String name() {
        return FeatureManager.RECENT_FEATURE;
    }
}
