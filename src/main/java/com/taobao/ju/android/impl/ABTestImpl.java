/*
 * Answers A/B-test queries by forwarding each argument unchanged to a singleton fetched on every
 * call, so it keeps no state and each answer reflects what that singleton holds at call time.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.adapters.ABTestAdapter;
import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.ant.a_2;
import com.tmall.wireless.ant.lifecycle.b;

import java.util.List;

/**
 * Static binding for ABTestAdapter. Experiment and per-component bucket lists come from the
 * AntLifecycleManager, while single bucket lookups come from AntManager.
 */
@Implementation(injectType= InjectType.STATIC, target = ABTestAdapter.class)
public class ABTestImpl implements IABTestProvider {

    @Override
    public String getExperiments(String component, String module) {
        return b.getInstance().getExperiments(component, module);
    }

    @Override
    public String getBucket(String component, String module) {
        return a_2.getInstance().getBucket(component,module);
    }

    /**
     * URL-keyed overload; it goes to the same singleton as the component and module lookup, so
     * both bucket queries share one source.
     */
    @Override
    public String getBucket(String url) {
        return a_2.getInstance().getBucket(url);
    }

    @Override
    public List<String> getBucketsByComponent(String component) {
        return b.getInstance().getBucketsByComponent(component);
    }


}
