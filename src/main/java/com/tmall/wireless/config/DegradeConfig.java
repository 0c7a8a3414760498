/*
 * Holds runtime switches that turn off speech and location. The holder class creates the single
 * instance on the first getInstance call, and JVM class initialization makes that creation
 * thread-safe. Both flags start false and are public, so callers can change them.
 */
package com.tmall.wireless.config;

/**
 * 功能降级
 */
public class DegradeConfig {

    private static class SingletonHolder {
        private final static DegradeConfig instance = new DegradeConfig();
    }

    public static DegradeConfig getInstance() {
        return SingletonHolder.instance;
    }

    protected DegradeConfig(){
        initialize();
    }

    private void initialize(){
        speechDegrade = false;
        locationDegrade = false;
    }

    /**
     * 语音降级
     */
    public boolean speechDegrade = false;
    
    /**
     * 地理位置降级
     */
    public boolean locationDegrade = false;
}
