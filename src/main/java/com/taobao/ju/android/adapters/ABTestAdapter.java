/*
 * Static facade forwarding A/B experiment and bucket lookups to an injectable provider; every
 * lookup returns null while the shared static provider field is unset.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.List;

public class ABTestAdapter {
    @ExternalInject
    public static IABTestProvider iABTestProvider;
    
    public static String getExperiments(final String key, final String value) {
        return iABTestProvider != null ? iABTestProvider.getExperiments(key, value) : null;
    }

    public static String getBucket(final String key, final String value) {
        return iABTestProvider != null ? iABTestProvider.getBucket(key, value) : null;
    }

    public static String getBucket(final String key) {
        return iABTestProvider != null ? iABTestProvider.getBucket(key) : null;
    }
    
    /**
     * Gives null, not an empty list, when no provider is set, so check the result before
     * iterating.
     */
    public static List<String> getBucketsByComponent(final String key){
        return iABTestProvider != null ? iABTestProvider.getBucketsByComponent(key) : null;
    }
}
