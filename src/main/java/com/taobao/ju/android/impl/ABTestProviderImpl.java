/*
 * Answers A/B test queries by forwarding each call unchanged to a singleton. Experiment and
 * component lookups go to b.getInstance(), and bucket lookups go to a_2.getInstance(). It keeps no
 * state of its own, and the @Implementation annotation names ABTestBridge as its static injection
 * target.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.ju.android.providers.ABTestBridge;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.ant.a_2;
import com.tmall.wireless.ant.lifecycle.b;

import java.util.List;

@Implementation(injectType = InjectType.STATIC, target = ABTestBridge.class)
public class ABTestProviderImpl implements IABTestProvider {

    @Override
    public String getExperiments(String group, String experiment) {
        return b.getInstance().getExperiments(group, experiment);
    }

    @Override
    public String getBucket(String group, String experiment) {
        return a_2.getInstance().getBucket(group, experiment);
    }

    @Override
    public String getBucket(String experiment) {
        return a_2.getInstance().getBucket(experiment);
    }

    @Override
    public List<String> getBucketsByComponent(String component) {
        return b.getInstance().getBucketsByComponent(component);
    }


}
