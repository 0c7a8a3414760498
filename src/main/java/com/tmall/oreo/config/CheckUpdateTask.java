/*
 * Starts a check-update round. It reads the cached list of entities to check and creates a fresh
 * network task from the registry. It then attaches the config center's shared listener and runs
 * the task with that list.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.OreoRegistry;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;

import java.util.List;

class CheckUpdateTask implements Runnable {
    final OreoConfigCenter config;

    CheckUpdateTask(OreoConfigCenter in) {
        this.config = in;
    }

    @Override
    public void run() {
        OreoCacheManager cacheManager = OreoCacheManager.getInstance();
        List<OreoCheckUpdateItem> list = cacheManager.getCheckEntityList();
        ICheckUpdateTask task = OreoRegistry.newCheckUpdateTask();

        task.registerListener(config.checkUpdateState);
        task.execute(list);
    }
}
