/*
 * Listens to WindVane events and, only for event code 6008 whose first value is the app id
 * "gwxcache", asks the CacheStore to move the ZCache package into its memory cache; every event
 * gets a null result.
 */
package com.alibaba.aliweex.hc.cache;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;

class ZCacheEventListener implements WVEventListener {
    final CacheStore cache;
    ZCacheEventListener(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public WVEventResult onEvent(int what, WVEventContext wvEventContext, Object... values) {
        if (what == 6008) {
            if (values != null && values.length > 0) {
                String appid = (String) values[0];
                if ("gwxcache".equals(appid)) {
                    cache.tryToPutZCachePackageIntoMemroyCache(true);
                }
            }
        }
        return null;
    }
}
