// Stand-in for ZCache's core (com.taobao.zcache.ZCacheCore, the package cache engine, not in any part): keeps its
// settings and the apps that it was asked to fetch; no package server is reached here, so no offline package is
// installed, its update queue has nothing to update and no resource is found.
package com.taobao.zcache;

import com.taobao.zcachecorewrapper.model.ResourceInfo;

import java.util.HashSet;
import java.util.Set;

public class ZCacheCore {
    private static final ZCacheCore INSTANCE = new ZCacheCore();
    private boolean updateQueueStarted;
    private final Set<String> apps = new HashSet<String>();
    private String appKey;
    private String appVersion;
    private boolean degradation;
    private int env;

    public static ZCacheCore getInstance() {
        return INSTANCE;
    }

    public void startUpdateQueue() {
        updateQueueStarted = true;
    }

    public void setupWithHTTP(String appKey, String appVersion, boolean degradation) {
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.degradation = degradation;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public synchronized void initApps(Set<String> names) {
        apps.addAll(names);
    }

    public synchronized void update(Set<String> names, int reason) {
        apps.addAll(names);
    }

    /** The record of a resource of an installed package: none is installed. */
    public ResourceInfo getResourceInfo(String resId) {
        return null;
    }
}
