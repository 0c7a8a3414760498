/*
 * Holds the process-wide adapter hooks the cache SDK depends on: a database factory, an optional
 * cache monitor and the Application. The host sets them, and they are read back through one lazily
 * created singleton. The factory must be set before getDBFactory is called, and isInitilized
 * reports exactly whether that has happened.
 */
package com.taobao.alivfssdk.adapter;

import android.app.Application;

import com.taobao.alivfssdk.utils.AVFSCacheLog;

public class AVFSAdapterManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AVFSAdapterManager instance = null;

    private AVFSSDKAppMonitor cacheMonitor;
    private AVFSDBFactory dbFactory;
    protected Application application;

    public static AVFSAdapterManager getInstance(){
        if (null == instance){
            synchronized (AVFSAdapterManager.class){
                if (null == instance){
                    instance = new AVFSAdapterManager();
                }
            }
        }
        return instance;
    }

    public boolean isInitilized() {
        return null != dbFactory;
    }

    /**
     * DB Factory, to create DB
     */
    public void setDBFacroty(AVFSDBFactory factory) {
        // The factory must be non-null, since its class name is logged before it is stored.
        AVFSCacheLog.d("AVFSAdapterManager", "setDBFacroty", factory.getClass().toString());
        dbFactory = factory;
    }

    public AVFSDBFactory getDBFactory() {
        if (dbFactory == null) {
            throw new RuntimeException("DB Factory null!");
        }
        return dbFactory;
    }

    /**
     * Cache Monitor
     */
    public void setCacheMonitor(AVFSSDKAppMonitor monitor) {
        AVFSCacheLog.d("AVFSAdapterManager", "setCacheMonitor", monitor.getClass().toString());
        cacheMonitor = monitor;
    }

    public AVFSSDKAppMonitor getCacheMonitor() {
        return cacheMonitor;
    }

    public void setApplication(Application application){
        this.application = application;
    }

    public Application getApplication(){
        return application;
    }

}
