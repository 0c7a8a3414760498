/*
 * Holds mutable degrade flags for speech and location in one lazily created instance; the holder
 * class creates it on first getInstance call.
 */
package com.tmall.wireless.config;

public class DegradeManager {

    // 状态
    public boolean speechDegrade = false;
    public boolean locationDegrade = false;

    private static class DegradeManagerHolder {
        public static final DegradeManager INSTANCE = new DegradeManager();
    }

    public static DegradeManager getInstance() {
        return DegradeManagerHolder.INSTANCE;
    }

    protected DegradeManager() {
    }

}
