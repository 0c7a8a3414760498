/*
 * Holds the process-wide loggers: a replaceable base logger that starts as a NullLogger, and two
 * FileLoggers built on demand over the given File. Until initFileLoggers runs, the getters fall
 * back to the base logger.
 */
package com.selrovel.protocol.log;

import com.taobao.verify.Verifier;

import java.io.File;

/**
 * use logger
 * 
 */
public class LogManager2 {

    static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    private static Logger2 logger = new NullLogger();
    private static FileLogger fileLogger;
    private static FileLogger sdkLogger;

    public static void setLogger(final Logger2 logger2) {
        logger = logger2;
    }

    /**
     * Synchronized and null-checked, so repeated calls keep the first pair of loggers and ignore
     * any different File. Each delegate is the base logger current at this call, so setLogger must
     * run first for its logger to be chained in.
     */
    public synchronized static void initFileLoggers(File file) {
        if (sdkLogger == null) {
            sdkLogger = new FileLogger(file, "sdk");
            sdkLogger.setDelegate(logger);
        }
        if (fileLogger == null) {
            // Built through LogWriter, so this logger also becomes LogWriter's own output target.
            fileLogger = LogWriter.createFileLogger(file);
            fileLogger.setDelegate(logger);
        }
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public static Logger2 getSdkLogger() {
        return sdkLogger != null ? sdkLogger : logger;
    }

    public static Logger2 getFileLogger() {
        return fileLogger != null ? fileLogger : logger;
    }
}
