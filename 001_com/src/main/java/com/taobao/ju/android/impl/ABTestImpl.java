package com.taobao.ju.android.impl;

import com.taobao.ju.android.adapters.ABTestAdapter;
import com.taobao.ju.android.injectproviders.IABTestProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.ant.AntManager;
import com.tmall.wireless.ant.lifecycle.AntLifecycleManager;

import java.util.List;

/**
 * Static binding for ABTestAdapter. Experiment and per-component bucket lists come from
 * AntLifecycleManager, while single bucket lookups come from AntManager.
 */
@Implementation(injectType= InjectType.STATIC, target = ABTestAdapter.class)
public class ABTestImpl implements IABTestProvider {

    @Override
    public String getExperiments(String component, String module) {
        return AntLifecycleManager.getInstance().getExperiments(component, module);
    }

    @Override
    public String getBucket(String component, String module) {
        return AntManager.getInstance().getBucket(component,module);
    }

    /**
     * URL overload: the bucket is looked up from the URL alone, with no component or module.
     */
    @Override
    public String getBucket(String url) {
        return AntManager.getInstance().getBucket(url);
    }

    @Override
    public List<String> getBucketsByComponent(String component) {
        return AntLifecycleManager.getInstance().getBucketsByComponent(component);
    }


}
