/*
 * Holds one process-wide Logger in a static field, which setLogger replaces and getLogger reads
 * back.
 */
package com.taobao.android.goldeneye.library.feature.zoom.log;

public final class LoggerRegistry {
    private static Logger logger = new DefaultLogger();

    
    public static void setLogger(Logger logger) {
        LoggerRegistry.logger = logger;
    }

    
    public static Logger getLogger() {
        return logger;
    }
}
