/*
 * Callback contract for cache changes: each change is reported as a module name, a key and an
 * Operation of ADD, REMOVE or MODIFY, optionally with the value.
 */
package com.taobao.alivfssdk.cache.listener;

import android.support.annotation.NonNull;

/**
 * 缓存的监听接口
 */
public interface IAVFSCacheListener {
    /**
     * 数据变更枚举
     */
    public enum Operation {

        /**
         * 添加
         */
        ADD,
        /**
         * 移除
         */
        REMOVE,
        /**
         * 修改
         */
        MODIFY
    }

    void onValueChanged(@NonNull String moduleName, @NonNull String key,
                        @NonNull Operation operation);

    void onValueChanged(@NonNull String moduleName, @NonNull String key,
                        @NonNull String value, @NonNull Operation operation);
}
