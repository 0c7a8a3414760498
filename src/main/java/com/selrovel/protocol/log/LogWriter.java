/*
 * Static helpers that send events, tagged lines, metrics and counters to one logger, all at error
 * level. The logger starts as whatever LogManager2 held when this class loaded. createFileLogger
 * replaces it with a FileLogger whose open listener replays lastTag and lastEvent. logTagged also
 * sets suffix, which logOnce appends to its key, so each name is written once per tag until the
 * file reopens.
 */
package com.selrovel.protocol.log;

import com.taobao.verify.Verifier;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * client log, write all logs to file
 *
 *
 */
public class LogWriter {

    static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    /**
     * Read once at class load, so a later LogManager2.setLogger does not change it.
     */
    static Logger2 logger = LogManager2.getLogger();
    static String lastEvent = null;
    static String lastTag = null;
    static String suffix = null;
    /**
     * Used as a concurrent set: only the keys matter, and each maps to the shared EMPTY array.
     */
    static ConcurrentHashMap<String, byte[]> writtenKeys = new ConcurrentHashMap<String, byte[]>();
    static final byte[] EMPTY = new byte[0];

    public static FileLogger createFileLogger(File file) {
        // Stores the new FileLogger in the static field before returning it, so every later call
        // from this class writes to it.
        logger = new FileLogger(file, "", true, true, new LogFlushListener(), 3);
        return (FileLogger)logger;
    }

    static public void logEvent(long timestamp, String sender, String target, String event, String detail) {
        String s = String.format("", timestamp, sender, event, detail, target);
        logDebug(s);
        // Saved after writing so LogFlushListener can repeat the most recent event in a newly
        // opened file.
        lastEvent = s;
    }

    static public void logTagged(String head, String tag, String tail) {
        String s = String.format("", head, tag, tail);
        logDebug(s);
        lastTag = s;
        suffix = tag;
    }

    static public void logMetrics(long start, long end, long next, boolean isSuccess, long protocol, boolean isWeak) {
        logDebug("", start, end, next, isSuccess ? 1 : 0, protocol, !isWeak ? 1 : 0);
    }

    static private void logDebug(String format, Object... args) {
        // Every line goes out at error level, whatever its content.
        logger.error(String.format(format, args));
    }

    static public void logOnce(String name, long value, int first, int second) {
        // Before any logTagged call, suffix is null and the key ends in the text "null". With
        // suffix "A", the name "conn" gives the key "connA".
        String key = name + suffix;
        // putIfAbsent returns null only for the first caller with this key, so concurrent calls
        // log the key once.
        if (writtenKeys.putIfAbsent(key, EMPTY) == null) {
            logDebug("", name, value, first, second);
        }
    }

    static public void logCounts(int count, long guarantee, long normal, boolean isTcp) {
        // Booleans are logged as 1 or 0 with isTcp inverted, so a TCP connection logs 0.
        logDebug("", count, guarantee, normal, !isTcp ? 1 : 0);
    }

    static public void logPair(long msgCount, long lastMsgCount, boolean force) {
        // force is inverted, so a forced call logs 0.
        logDebug("", msgCount, lastMsgCount, !force ? 1 : 0);
    }
}
