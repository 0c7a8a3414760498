/*
 * Turns the two onValueChanged callbacks of IAVFSCacheListener into three callbacks, one per
 * operation, that subclasses implement. Each onValueChanged switches on the Operation and forwards
 * to onValueAdded, onValueRemove or onValueModified. The overload without a value passes null as
 * the value, which is why those callbacks take a nullable value. onModuleRemove does nothing
 * unless a subclass overrides it.
 */
package com.taobao.alivfssdk.cache.listener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 缓存的监听接口
 */
public abstract class AVFSAbsCacheListener implements IAVFSCacheListener {
    public abstract void onValueAdded(@NonNull String moduleName, @NonNull String key,
                                      @Nullable String value);

    public abstract void onValueRemove(@NonNull String moduleName, @NonNull String key,
                                       @Nullable String value);

    public abstract void onValueModified(@NonNull String moduleName, @NonNull String key,
                                         @Nullable String value);

    @Override
    public void onValueChanged(@NonNull String moduleName, @NonNull String key,
                               @NonNull Operation operation) {
        // A null operation makes this enum switch throw NullPointerException. The default branch
        // matches none of the three constants.
        switch (operation) {
            case ADD:
                // This overload carries no value, so null is forwarded and subclasses must handle
                // a null value.
                onValueAdded(moduleName, key, null);
                break;
            case REMOVE:
                onValueRemove(moduleName, key, null);
                break;
            case MODIFY:
                onValueModified(moduleName, key, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onValueChanged(@NonNull String moduleName, @NonNull String key,
                               @NonNull String value, @NonNull Operation operation) {
        switch (operation) {
            case ADD:
                onValueAdded(moduleName, key, value);
                break;
            case REMOVE:
                onValueRemove(moduleName, key, value);
                break;
            case MODIFY:
                onValueModified(moduleName, key, value);
                break;
            default:
                break;
        }
    }

    public void onModuleRemove(@NonNull String moduleName) {

    }
}
