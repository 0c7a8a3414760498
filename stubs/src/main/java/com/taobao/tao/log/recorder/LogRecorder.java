// Stand-in for the log service's file recorder (com.taobao.tao.log.recorder): log output goes to android.util.Log, so nothing is recorded to flush or stop.
package com.taobao.tao.log.recorder;

public class LogRecorder {
    private static final LogRecorder instance = new LogRecorder();

    public static LogRecorder getInstance() {
        return instance;
    }

    public void setThreadPriority(int priority) {
    }

    public void stopLogRecording() {
    }

    public void setMemoryLimit(long byteSize) {
    }

    public void flushBuffer() {
    }
}
