/*
 * Runs one sync cycle on the manager's executor: it fetches a config for the current stored
 * version, saves it and rebuilds memory through `syncAntData`. When that reports a newer version,
 * it broadcasts and notifies listeners with before and after snapshots.
 */
package com.tmall.wireless.ant.internal;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.util.AntLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the latest ab test config, stores it and syncs it to memory.
 */
class AntSyncTask implements Runnable {

    final AntManager manager;

    AntSyncTask(AntManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Does nothing before `init` sets the context or while sync is disabled.
        if(manager.context == null || !manager.mSyncEnable){
            return;
        }
        try {
            //fetch
            int version = manager.getCurrentVersion();
            String newAntCfg = manager.antConfigFetcher.fetchAntConfig(version, 0L);

            if(!TextUtils.isEmpty(newAntCfg)) {
                //update store
                if (manager.antStore.saveAntConfig(newAntCfg)) {
                    //sync cfg to memory
                    List<ExperimentGroup> old_exptList = new ArrayList<>(manager.exptList);
                    ArrayMap<String, ExperimentGroup> old_exptMap = new ArrayMap<>(manager.exptMapByCmpMod);
                    // Listeners hear about the change only when the saved config's version exceeds
                    // the version read before fetching.
                    if(manager.syncAntData(version)){
                        manager.notifyBroadcast("ant_update_action");
                        manager.antNotifier.notifyInComponentDimension(old_exptList, new ArrayList<>(manager.exptList));
                        manager.antNotifier.notifyInComponentModuleDimension(old_exptMap, new ArrayMap<>(manager.exptMapByCmpMod));
                    }
                }
            }
        } catch (Throwable e) {
            AntLogger.exception(e);
            manager.commitAntProtectPoint(e);
        }
    }
}
