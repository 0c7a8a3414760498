/*
 * Queues log entries in memory as messages for one background HandlerThread, where LogCacheHandler
 * formats each entry and either writes it to a file or sends it for real-time upload. put starts
 * the thread on first use through init, adds the entry's length to mMessageQueueSize, and posts
 * code 1 (file) or code 4 (upload) depending on LogUploader's real-time channel state; the handler
 * subtracts the length again when it processes the message. flushBuffer and renameLogFile post
 * codes 2 and 3 ahead of queued entries, setThreadPriority posts code 5, and stopLogRecording
 * quits the looper and closes the writer. formatTLog reuses its builders and Formatter on every
 * call, so each result is copied out before the next call overwrites them.
 */
package com.taobao.tao.log.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Printer;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogConfig;
import com.taobao.tao.log.LogEntry;
import com.taobao.tao.log.collect.LogUploader;

import java.util.Formatter;
import java.util.Locale;

/**
 * 描述: 内存级别日志缓存，等待写入硬盘
 */
public class LogCache {

    /**
     * The constructor is private, so callers reach the cache only through the static instance.
     */
    private LogCache()
    {

    };

    public static LogCache     instance = new LogCache();

    /**
     * Both stay null until init runs; every method that posts to mHandler except getMemoryLog
     * first checks it for null or goes through put, which calls init.
     */
    public Handler             mHandler;
    public HandlerThread       mHandlerThread;

    /**
     * put reads this without a lock; it is set inside synchronized init and cleared by
     * stopLogRecording, so the next put after a stop starts a new thread.
     */
    private volatile boolean   started  = false;

    /**
     * Created by LogCacheHandler when it handles the first code 1 message, so it is null until a
     * record has been written to file.
     */
    public LogFileWriter       mFileWriter;

    /**
     * Raised by put on the caller's thread and lowered by LogCacheHandler on the log thread for
     * codes 1 and 4.
     */
    public long                mMessageQueueSize;                                                 //存在于消息队列中的总内存

    private long               memoryLimit;                                                       //中缓存中log内存上限,单位字节

    private StringBuilder      recordBuilder;                                                     //循环利用
    private StringBuilder      formatBuffer;
    private Formatter          formatter;
    private int                threadPriority;

    {
        mMessageQueueSize = 0;
        // 1000 * 512 gives 512,000; isMemoryLimit reports true once queued lengths exceed that.
        memoryLimit = 1000 * 512;
        recordBuilder = new StringBuilder(512);
        formatBuffer = new StringBuilder(512);
        // The Formatter appends into formatBuffer, which is why formatTLog resets formatBuffer
        // before each use.
        formatter = new Formatter(formatBuffer, Locale.getDefault());

        threadPriority = 19; //log线程的优先级,目前策略为，最低优先级。
    }

    /**
     * Builds one line as level name, timestamp, type, clientID,serverID, tag and content, each
     * followed by DELIMITER, ending with SEPARATOR; a missing level leaves that field empty.
     * Returns null for a null record or when any step throws, for example a format string that
     * does not match its arguments.
     */
    public String formatTLog(final LogEntry record) {
        if (record == null)
            return null;
        try {
            recordBuilder.setLength(0);

            if (record.logLevel != null) {
                recordBuilder.append(record.logLevel.name);
            }
            recordBuilder.append(TLogConfig.DELIMITER);
            recordBuilder.append(record.timestamp);
            recordBuilder.append(TLogConfig.DELIMITER);
            recordBuilder.append(record.type);
            recordBuilder.append(TLogConfig.DELIMITER);
            recordBuilder.append(record.clientID);
            recordBuilder.append(",");
            recordBuilder.append(record.serverID);
            recordBuilder.append(TLogConfig.DELIMITER);
            recordBuilder.append(record.tag);
            recordBuilder.append(TLogConfig.DELIMITER);
            // With no format, content items are joined by single spaces, so {"a","b"} becomes "a
            // b"; null content adds nothing.
            if (TextUtils.isEmpty(record.format)) {

                for (int i = 0; record.content != null && i < record.content.length; i++) {
                    recordBuilder.append(record.content[i]);
                    if (i != record.content.length - 1) {
                        recordBuilder.append(" ");
                    }
                }
            } else {
                // Without this reset the Formatter would return all earlier formatted output ahead
                // of the new text.
                formatBuffer.setLength(0);
                recordBuilder.append(formatter.format(record.format, record.content).toString());
            }

            recordBuilder.append(TLogConfig.SEPARATOR);

            // Copies the builder's contents into a new String, so reusing recordBuilder later does
            // not change the returned value.
            return recordBuilder.substring(0);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * synchronized so two first calls to put cannot create two threads; the thread must be started
     * before getLooper, which waits for the looper to be ready.
     */
    public synchronized void init() {

        if (!started) {
            mHandlerThread = new HandlerThread("LogCache", threadPriority);
            mHandlerThread.start();
            mHandler = new LogCacheHandler(this, mHandlerThread.getLooper());
            started = true;
        }

    }

    /**
     * Null records are ignored; the queued size is raised before the message is sent and is
     * lowered only when the handler processes it.
     */
    public void put(LogEntry record) {
        if (!started)
            init();

        if (started && record != null) {
            Message msg = mHandler.obtainMessage();
            msg.obj = record;
            mMessageQueueSize += record.length;
            if (TLogInitializer.isDebugable()) {
                String log = "the message length is : " + record.length +
                        "   and the messageQueue size is : "
                        + mMessageQueueSize;
            }
            // Entries go to file (code 1) when the real-time channel reports over, otherwise to
            // the uploader (code 4); a dead log thread means no message is sent.
            if (LogUploader.getInstance().isRealTimeChannalOver()) {
                if (mHandler.getLooper().getThread().isAlive()) {
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

            } else if (mHandler.getLooper().getThread().isAlive()) {
                msg.what = 4;

                mHandler.sendMessage(msg);
            }

        }

    }

    /**
     * The stored value is used by the next init; if the thread is already running, code 5 makes
     * the handler apply the new priority to the log thread's id.
     */
    public void setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = mHandler.obtainMessage();
            msg.what = 5;
            msg.arg1 = threadPriority;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The comparison is strict: a size of exactly 512,000 is not over the default limit, 512,001
     * is.
     */
    public boolean isMemoryLimit() {
        if (mMessageQueueSize > memoryLimit)
            return true;
        else
            return false;
    }

    public void setMemoryLimit(long limit) {
        this.memoryLimit = limit;
    }

    /**
     * Pending code 1 messages are removed and quit ends the looper; the writer is then closed from
     * the calling thread, which writes out its pending buffer first.
     */
    public void stopLogRecording() {
        started = false;
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.getLooper().quit();
        }
        if (mFileWriter != null) {
            mFileWriter.close();
        }

    }

    /**
     * Posted at the front of the queue, so the flush runs before records already waiting; those
     * records land in the writer's buffer afterwards.
     */
    public void flushBuffer() {
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            mHandler.sendMessageAtFrontOfQueue(msg);
        }

    }

    public String getCurrentFileName() {
        return mFileWriter != null ? mFileWriter.getCurrentFileName() : null;
    }

    /**
     * Also posted at the front, so the rename happens before queued records are written.
     */
    public void renameLogFile() {
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = Message.obtain();
            msg.what = 3;
            mHandler.sendMessageAtFrontOfQueue(msg);
        }

    }

    /**
     * Handler.dump prints the looper state and pending messages through the printer; init must
     * have run, since mHandler is used here without a null check.
     */
    public String getMemoryLog() {
        StringBuilder sb = new StringBuilder();
        MemoryLogPrinter printer = new MemoryLogPrinter(sb);
        mHandler.dump(printer, "");
        if (TLogInitializer.isDebugable()) {
            String log = "The message queue log is : " + sb;
        }
        return sb.toString();
    }

    /**
     * Collects each dump line followed by CRLF into the caller's builder; a null builder makes it
     * ignore the lines.
     */
    class MemoryLogPrinter implements Printer {

        StringBuilder builder;

        MemoryLogPrinter(StringBuilder sb) {
            builder = sb;
        }

        @Override
        public void println(String x) {
            if (builder != null) {
                builder.append(x);
                builder.append("\r\n");
            }

        }
    }

}
