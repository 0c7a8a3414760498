package com.taobao.ju.android.common.widget;

import android.app.Application;

/**
 * Wrap initialize picture cache
 * 
 */
public class JuImageConfig {

    /**
     * @param application
     * @param size
     *            picture cache memory size value
     */
    public static void initMemoryCacheSize(Application application, int size) {
        // do nothing
    }
}
