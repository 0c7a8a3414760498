// Stand-in for ZCache's slide cache (com.taobao.zcache.slide): the core that it reads packages through.
package com.taobao.zcache.slide;

import com.taobao.zcache.ZCacheCore;

public class SlideCacheManager {
    private static final SlideCacheManager INSTANCE = new SlideCacheManager();
    private ZCacheCore proxy;

    public static SlideCacheManager getInstance() {
        return INSTANCE;
    }

    public void setProxy(ZCacheCore proxy) {
        this.proxy = proxy;
    }
}
