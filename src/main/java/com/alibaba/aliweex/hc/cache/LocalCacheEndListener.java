/*
 * Final flow step that receives a Package.RemoteInfo and only logs a fixed message through
 * WeexCacheMsgPanel.d.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class LocalCacheEndListener extends WorkFlow.EndAction {
    final CacheStore cache;
    LocalCacheEndListener(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public void end(Object obj) {
        onLocalCacheEnd((Package.RemoteInfo) obj);
    }

    public void onLocalCacheEnd(Package.RemoteInfo remoteInfo) {
        WeexCacheMsgPanel.d("缓存模块到本地结束");
    }
}
