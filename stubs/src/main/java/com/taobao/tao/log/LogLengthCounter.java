// Stand-in for the log service's size counter (com.taobao.tao.log): the characters a log line takes in memory.
package com.taobao.tao.log;

public class LogLengthCounter {

    public static int countLengthOfLog(LogEntry entry) {
        return length(entry.tag) + length(entry.type) + length(entry.clientID) + length(entry.serverID)
                + entry.text().length();
    }

    private static int length(String value) {
        return value == null ? 0 : value.length();
    }
}
