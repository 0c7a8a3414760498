/*
 * Accepts log entries from any thread and hands them to one background HandlerThread, which
 * formats each entry into a delimited line and then writes it to a file through LogFileManager,
 * sends it to the real-time uploader, or passes it on to ProfessionLogCache. put starts the worker
 * lazily through init and picks a message code from the log type and the real-time channel state.
 * put also adds each entry's length to mMessageQueueSize, and the handler subtracts it for codes 1
 * and 4. flushBuffer, renameLogFile and setThreadPriority post control messages to the same queue,
 * with flush and rename placed at its front. The file writer is created on the first file write,
 * and stopLogRecording drops pending writes and quits the looper.
 */
package com.taobao.tao.log.file;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Printer;

import com.taobao.tao.log.TLogConfig;
import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.LogUtils;
import com.taobao.tao.log.collect.LogFileUploader;
import com.taobao.tao.log.collect.RealTimeUploaderManager;
import com.taobao.tao.log.profession.ProfessionLogCache;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description: 日志缓存类. 负责接受日志并使用次线程写入日志
 */

public class LogCache {
    /**
     * Counts "normal" entries accepted by put since the last getAPIInvorkCountAndClear; it is
     * static and atomic so caller threads can increment it concurrently.
     */
    private static AtomicInteger API_INVORK_COUNT = new AtomicInteger();
    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    public static LogCache instance = new LogCache();
    /**
     * Volatile so that put on caller threads sees the value set by init or cleared by
     * stopLogRecording without taking the lock.
     */
    private volatile boolean isInited = false;
    public HandlerThread mHandlerThread;
    public LogFileManager mFileWriter;
    public Handler mHandler;
    /**
     * Raised by put for every accepted entry and lowered by the handler for codes 1 and 4;
     * isMemoryLimit compares it with mMemoryLimit.
     */
    public long mMessageQueueSize = 0;
    /**
     * Default threshold of 500 * 1024 = 512000, in the same unit as tLog.length.
     */
    private long mMemoryLimit = 500 * 1024;
    /**
     * In this class formatTLog runs only on the handler thread, so this builder and the formatter
     * below are reused across entries instead of being allocated per entry.
     */
    private StringBuilder mBuffer = new StringBuilder(512);
    private StringBuilder mFormatBuffer = new StringBuilder(512);
    /**
     * Writes into mFormatBuffer, so clearing that builder resets what the next format call
     * returns.
     */
    private Formatter mFormatter = new Formatter(mFormatBuffer, Locale.getDefault());
    /**
     * Priority used when init creates the thread; setThreadPriority updates it for a later init.
     */
    private int mPriority = Process.THREAD_PRIORITY_LOWEST;

    private LogCache() {
    }

    /**
     * Joins level name, timestamp, type, "clientID,serverID", tag and message with
     * TLogConfig.DELIMITER and ends the line with TLogConfig.SEPARATOR. Returns null for a null
     * entry or if any step throws, such as a format string whose specifiers don't match the
     * content arguments.
     */
    public String formatTLog(TLogEntity tLog) {
        if (tLog != null) {
            try {
                mBuffer.setLength(0);
                // A missing level leaves this field empty, but the delimiter is still appended, so
                // later fields keep their positions.
                if (tLog.logLevel != null) {
                    mBuffer.append(tLog.logLevel.name);
                }
                mBuffer.append(TLogConfig.DELIMITER);
                mBuffer.append(tLog.timestamp);
                mBuffer.append(TLogConfig.DELIMITER);
                mBuffer.append(tLog.type);
                mBuffer.append(TLogConfig.DELIMITER);
                mBuffer.append(tLog.clientID);
                mBuffer.append(",");
                mBuffer.append(tLog.serverID);
                mBuffer.append(TLogConfig.DELIMITER);
                mBuffer.append(tLog.tag);
                mBuffer.append(TLogConfig.DELIMITER);

                // Without a format string, content items are joined by single spaces, so
                // {"a","b","c"} gives "a b c"; null content gives an empty message.
                if (TextUtils.isEmpty(tLog.format)) {
                    for (int i = 0; tLog.content != null && i < tLog.content.length; i++) {
                        mBuffer.append(tLog.content[i]);
                        if (i != tLog.content.length - 1) {
                            mBuffer.append(" ");
                        }
                    }
                } else {
                    // reuse the shared formatter; its backing buffer is cleared first
                    mFormatBuffer.setLength(0);
                    mBuffer.append(mFormatter.format(tLog.format, tLog.content).toString());
                }
                mBuffer.append(TLogConfig.SEPARATOR);
                // Returns a copy because mBuffer is overwritten by the next entry.
                return mBuffer.substring(0);

            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Synchronized so that concurrent first calls from put start only one thread. isInited is set
     * last, so put proceeds only once mHandler exists.
     */
    public synchronized void init() {
        if (!isInited) {
            mHandlerThread = new HandlerThread("LogCache", mPriority);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {

                    // Code 1 writes to the file, 2 flushes, 3 renames, 4 sends in real time, 5
                    // changes priority and 9 forwards to the profession cache.
                    switch (msg.what) {
                        case 1:

                            TLogEntity tLog = (TLogEntity) msg.obj;
                            mMessageQueueSize -= tLog.length;

                            if (TLogInitializer.isDebugable()) {
                                String logT = "The deal message length is : " + tLog.length + "  and the messageQueue size is : " + mMessageQueueSize;
                            }

                            String log = formatTLog(tLog);

                            if (log != null) {
                                // The writer is created here, on the worker thread, when the first
                                // entry is written to a file.
                                if (mFileWriter != null) {
                                    mFileWriter.write(log);
                                } else {

                                    String previouFileName = null;
                                    // Under MOREFILE, the file name saved in default shared
                                    // preferences under a key suffixed with the process name is
                                    // reused, so each process continues its own file.
                                    if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {

                                        previouFileName = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext())
                                                .getString("tlog_current_file_name" + LogUtils.getProcessName(TLogInitializer.getContext()), null);
                                        if (TLogInitializer.isDebugable()) {
                                            String ttt = "The preFileName is : " + previouFileName;
                                        }
                                    }

                                    // An empty or missing saved name falls back to the path from
                                    // LogUtils.getAbsoluteFileName with a null argument.
                                    if (TextUtils.isEmpty(previouFileName)) {
                                        mFileWriter = new LogFileManager(LogUtils.getAbsoluteFileName(TLogInitializer.getContext(), null));
                                    } else {
                                        mFileWriter = new LogFileManager(previouFileName);
                                    }

                                    // If the writer fails to initialize, the looper quits and the
                                    // worker stops; later posts are skipped by the isAlive checks
                                    // in the senders.
                                    if (mFileWriter.init()) {
                                        mFileWriter.write(log);
                                    } else {
                                        mHandler.getLooper().quit();
                                    }
                                }

                            }

                            break;
                        case 2:
                            // Reports the outcome to LogFileUploader: true after flushing, false
                            // when no writer was ever created.
                            if (mFileWriter != null) {
                                mFileWriter.flushBuffer();
                                LogFileUploader.getInstances(TLogInitializer.getContext()).flushFinish(true);
                            } else {
                                LogFileUploader.getInstances(TLogInitializer.getContext()).flushFinish(false);
                            }
                            break;
                        case 3:
                            if (mFileWriter != null) {
                                mFileWriter.renameFile();
                            }
                            break;
                        case 4:
                            TLogEntity realTimeTLog = (TLogEntity) msg.obj;
                            if (realTimeTLog != null) {
                                mMessageQueueSize -= realTimeTLog.length;
                                String realTimeLog = formatTLog(realTimeTLog);
                                if (realTimeLog != null) {
                                    RealTimeUploaderManager.getInstance().sendLog(realTimeLog);
                                }
                            }
                            break;
                        case 5:
                            try {
                                int priority = msg.arg1;
                                // Targets the worker thread by its id; an invalid priority throws
                                // IllegalArgumentException, which is caught so the handler keeps
                                // running.
                                Process.setThreadPriority(mHandlerThread.getThreadId(), priority);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 9:
                            TLogEntity protectiontlog = (TLogEntity) msg.obj;
                            // Entries with code 9 are passed on as objects, without formatting.
                            ProfessionLogCache.getInstance().put(protectiontlog);

                    }
                }
            };
            isInited = true;
        }
    }

    /**
     * "normal" entries go to the real-time or file path, and any other logtype goes to code 9. A
     * null logtype throws at equals. Nothing is posted once the worker thread has died.
     */
    public void put(TLogEntity tLog , String logtype) {
        if (!isInited) {
            init();
        }

        if (!isInited || tLog == null) {
            return;
        }

        mMessageQueueSize += tLog.length;

        if (logtype.equals("normal")) {
            API_INVORK_COUNT.incrementAndGet();
            Message msg = mHandler.obtainMessage();
            msg.obj = tLog;
            if (TLogInitializer.isDebugable()) {
                String logt = "the message length is : " + tLog.length + "   and the messageQueue size is : " + mMessageQueueSize;
            }
            // While the real-time channel is not over, normal entries are sent to the uploader
            // instead of the file.
            if (!RealTimeUploaderManager.getInstance().isRealTimeChannalOver()) {
                if (mHandler.getLooper().getThread().isAlive()) {
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                }
            } else {
                if (mHandler.getLooper().getThread().isAlive()) {
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }
        } else {
            Message msg = mHandler.obtainMessage();
            msg.obj = tLog;
            if (mHandler.getLooper().getThread().isAlive()) {
                msg.what = 9;
                mHandler.sendMessage(msg);
            }
        }
    }

    public int getAPIInvorkCountAndClear() {
        // Reads and resets in one atomic step, so no increment is lost between the read and the
        // reset.
        return API_INVORK_COUNT.getAndSet(0);
    }

    public void setThreadPriority(int priority) {
        mPriority = priority;
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = mHandler.obtainMessage();
            msg.what = 5;
            msg.arg1 = priority;
            mHandler.sendMessage(msg);
        }
    }

    public boolean isMemoryLimit() {
        // Strictly greater, so a size exactly equal to the limit is not over it.
        return mMessageQueueSize > mMemoryLimit;
    }


    public void setMemoryLimit(long upperLimit) {
        mMemoryLimit = upperLimit;
    }

    /**
     * Clearing isInited makes the next put call init and start a fresh thread. Pending writes are
     * removed first, Looper.quit discards any other queued messages, and the writer is then closed
     * on the caller's thread.
     */
    public void stopLogRecording() {
        isInited = false;
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.getLooper().quit();
        }
        if (mFileWriter != null) {
            mFileWriter.close();
        }
    }

    public void flushBuffer() {
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            // Placed at the front of the queue, so write messages queued earlier are handled after
            // this flush.
            mHandler.sendMessageAtFrontOfQueue(msg);
        }
    }

    public String getCurrentFileName() {
        // Read from the caller's thread; it stays null until the first file write has created the
        // writer.
        return mFileWriter != null ? mFileWriter.getCurrentFileName() : null;
    }

    public void renameLogFile() {
        if (mHandler != null && mHandler.getLooper().getThread().isAlive()) {
            Message msg = Message.obtain();
            msg.what = 3;
            mHandler.sendMessageAtFrontOfQueue(msg);
        }
    }

    public String getMemoryLog(){

        StringBuilder stringBuilder = new StringBuilder();
        MemoryPrinter memoryPrinter = new MemoryPrinter(stringBuilder);
        // Handler.dump prints the handler's looper state and queued messages; mHandler is only set
        // by init.
        mHandler.dump(memoryPrinter,"");

        if(TLogInitializer.isDebugable()){
            String t = "The message queue log is : " + stringBuilder ;
        }
        return stringBuilder.toString();
    }

    /**
     * Collects each dumped line into the given builder followed by CRLF; with a null builder the
     * lines are dropped.
     */
    class MemoryPrinter implements Printer {

        StringBuilder mStringBuilder;

        MemoryPrinter(StringBuilder stringBuilder) {
            mStringBuilder = stringBuilder;
        }

        @Override
        public void println(String s) {
            if (mStringBuilder != null) {
                mStringBuilder.append(s).append("\r\n");
            }
        }
    }
}
