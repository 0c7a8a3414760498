// Stand-in for Phenix's remote switches (com.taobao.phenix.compat): remote config is not rebuilt, so no feature is on and none is sampled.
package com.taobao.phenix.compat;

import android.content.Context;

public class CloudConfigCenter {
    private static final CloudConfigCenter instance = new CloudConfigCenter();

    public static CloudConfigCenter getInstance(Context context) {
        return instance;
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }

    public int getFeatureCoverage(int feature) {
        return 0;
    }
}
