// Stand-in for ZCache's core (com.taobao.zcache.ZCacheCore, the package cache engine, not in any part): no offline
// package is installed here, so its update queue has nothing to update.
package com.taobao.zcache;

public class ZCacheCore {
    private static final ZCacheCore INSTANCE = new ZCacheCore();
    private boolean updateQueueStarted;

    public static ZCacheCore getInstance() {
        return INSTANCE;
    }

    public void startUpdateQueue() {
        updateQueueStarted = true;
    }
}
