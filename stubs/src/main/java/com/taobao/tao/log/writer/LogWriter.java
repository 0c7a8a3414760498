// Stand-in for the log service's writer (com.taobao.tao.log.writer): no log files; it keeps the latest lines in memory, up
// to a size, dropping the oldest, and answers them as the memory log.
package com.taobao.tao.log.writer;

import com.taobao.tao.log.LogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

public class LogWriter {
    static final int MEMORY_LIMIT = 256 * 1024;
    private static final LogWriter instance = new LogWriter();

    private final ArrayDeque<LogEntry> entries = new ArrayDeque<LogEntry>();
    private int held;

    public static LogWriter getInstance() {
        return instance;
    }

    public synchronized boolean isMemoryLimit() {
        return held >= MEMORY_LIMIT;
    }

    public synchronized void put(LogEntry entry, String queue) {
        entries.addLast(entry);
        held += entry.length;
        while (held > MEMORY_LIMIT && entries.size() > 1) {
            held -= entries.removeFirst().length;
        }
    }

    public synchronized String getMemoryLog() {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder sb = new StringBuilder();
        for (LogEntry entry : entries) {
            sb.append(time.format(new Date(entry.timestamp))).append(' ').append(entry.logLevel.name).append('/')
                    .append(entry.tag).append(": ").append(entry.text()).append('\n');
        }
        return sb.toString();
    }
}
