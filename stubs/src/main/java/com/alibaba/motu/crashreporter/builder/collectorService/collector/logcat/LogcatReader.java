// Stand-in for the crash reporter's (motu) logcat reader: the app reads no device log, so a buffer gives nothing.
package com.alibaba.motu.crashreporter.builder.collectorService.collector.logcat;

public class LogcatReader {
    public static String logcat(String buffer, boolean tail) {
        return null;
    }
}
