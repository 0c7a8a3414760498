/*
 * Filter step whose test is true exactly when the incoming AppResConfig is null, as when
 * AppResConfigLoader finds no config.
 */
package com.alibaba.aliweex.hc.cache;

import android.taobao.windvane.packageapp.zipapp.data.AppResConfig;

import com.alibaba.aliweex.plugin.WorkFlow;

class NullResConfigFilter extends WorkFlow.Filter<AppResConfig> {
    final CacheStore cache;
    NullResConfigFilter(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    protected boolean filter(AppResConfig obj) {
        return obj == null;
    }
}
