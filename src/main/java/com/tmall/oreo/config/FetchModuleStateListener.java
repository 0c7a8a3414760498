/*
 * Handles callbacks from per-module fetch tasks and decides which source a module's config comes
 * from. When a fetch ends, it drops the task from the config center's fetchTasks map. On success
 * it notifies sync listeners. On failure it keeps a previously cached version if there is one,
 * otherwise it applies the module from bundled assets, loading them on a pool thread first if
 * needed. Sync listeners are notified on the main thread.
 */
package com.tmall.oreo.config;

import android.os.Looper;

import com.tmall.oreo.util.OreoThreadPool;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.MainThreadHandler;
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.cache.AssetsCacheLoader;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.model.OreoModuleDO;
import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.network.IOnSyncCacheListener;

import java.util.ArrayList;
import java.util.Date;

class FetchModuleStateListener implements IFetchModuleState {
    final OreoConfigCenter config;

    FetchModuleStateListener(OreoConfigCenter in) {
        this.config = in;
    }

    @Override
    public void onTaskBegin(String name, long startTime) {
        OreoLog.i("OreoConfigCenter", "Oreo fetch module task has just begun at " + OreoConfigCenter.dateFormat.format(new Date()) + ". oreo name=" + name);
    }

    @Override
    public void onFetchModuleSuccess(OreoModuleDO moduleDO) {
        OreoLog.i("OreoConfigCenter", "Oreo fetch module task success.");
        config.applyModule(moduleDO);
    }

    @Override
    public void onFetchModuleFailed(String oreoName,String strCode, String strException) {
        OreoLog.e("OreoConfigCenter", "Oreo fetch module task failed. errorCode=" + strCode + " errMsg=" + strException);
    }

    @Override
    public void onTaskEnd(String name, long costTime, boolean success) {
        OreoLog.i("OreoConfigCenter", "Oreo fetch module task costs " + costTime + "ms. oreo name=" + name);

        // The map holds at most one task per name; removing the task and unregistering this
        // listener detaches the finished task from this instance.
        IFetchModuleTask task = config.fetchTasks.remove(name);
        if (task != null)
            task.unregisterListener(this);

        if (success) {
            postSyncFinish(name);
            OreoStats.sourceFrom(name,"请求后台");
        } else {
            // If the fetch failed but the cache holds an entry other than the NONE_STUB marker,
            // that earlier version keeps being served.
            if (OreoCacheManager.getInstance().getCacheEntity(name) != OreoCacheManager.NONE_STUB) {
                postSyncFinish(name);
                OreoStats.sourceFrom(name,"新配置获取失败使用上一个版本");
            } else if (AssetsCacheLoader.assetsCache != null) {
                if (AssetsCacheLoader.assetsCache.containsKey(name)) {
                    config.applyModule(AssetsCacheLoader.assetsCache.get(name));
                    OreoStats.sourceFrom(name,"来自文件");
                }
                postSyncFinish(name);
            } else {
                // The assets are not loaded yet, so loading runs off this thread, and that task
                // notifies the listeners itself.
                OreoThreadPool.execute(new FetchModuleFromAssetsTask(this,name));
            }
        }
    }

    void postSyncFinish(String name) {
        // Compares the main looper's thread with the current thread, so listeners always run on
        // the UI thread; calls from any other thread are posted there.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            notifySyncListeners(name);
        } else {
            MainThreadHandler.post2UIThread(new SyncCacheNotifyTask(this,name));
        }
    }

    void notifySyncListeners(String name) {
        if (config.syncListeners.size() > 0) {
            // Iterates over a copy, so a listener that adds or removes listeners during its
            // callback does not disturb the loop; null entries are skipped.
            for (IOnSyncCacheListener listener : new ArrayList<>(config.syncListeners)) {
                if (listener != null)
                    listener.onSyncOreoCacheFinish(name);
            }
        }
    }
}
