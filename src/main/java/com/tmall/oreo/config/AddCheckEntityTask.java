/*
 * Runnable that hands one check-update item to the shared cache manager, wrapping it in a
 * one-element list so the batch add method can take it.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;

import java.util.Collections;

class AddCheckEntityTask implements Runnable {
    final OreoConfigCenter config;
    final OreoCheckUpdateItem item;

    AddCheckEntityTask(OreoConfigCenter in, OreoCheckUpdateItem list) {
        this.config = in;
        this.item = list;
    }

    @Override
    public void run() {
        OreoCacheManager cacheManager = OreoCacheManager.getInstance();
        cacheManager.addCheckEntityList(Collections.singletonList(item));
    }
}
