/*
 * Callback told when the local oreo cache sync finishes, given the sync action.
 */
package com.tmall.oreo.network;

/**
 * 同步本地缓存的统计回调
 *
 *
 */
public interface IOnSyncCacheListener {

    public void onSyncOreoCacheFinish(String syncAction);

}
