// Stand-in for the log service's memory buffer (com.taobao.tao.log.buffer): log output goes to android.util.Log, so nothing is buffered.
package com.taobao.tao.log.buffer;

public class LogBuffer {
    private static final LogBuffer instance = new LogBuffer();

    public static LogBuffer getInstance() {
        return instance;
    }

    public void flushBuffer() {
    }
}
