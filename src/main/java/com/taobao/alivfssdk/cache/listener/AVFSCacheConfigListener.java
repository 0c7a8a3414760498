package com.taobao.alivfssdk.cache.listener;

import com.taobao.alivfssdk.cache.AVFSCacheConfig;

/**
 * 配置更新监听器
 */
public interface AVFSCacheConfigListener {
    /**
     * 配置回调方法
     */
    void onConfigUpdate(String module_name, AVFSCacheConfig config);
}
