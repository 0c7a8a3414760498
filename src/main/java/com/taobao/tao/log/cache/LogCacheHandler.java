/*
 * Runs every LogCache operation on the single log thread by switching on msg.what: 1 formats a
 * record and writes it to the file writer, opening that writer on the first record; 2 flushes the
 * writer's buffer; 3 renames the current file; 4 formats a record and sends it to LogUploader; 5
 * changes the log thread's priority. Because messages are handled one at a time, file writes,
 * flushes and renames happen in queue order. Codes 1 and 4 lower cache.mMessageQueueSize by the
 * same length that LogCache.put added.
 */
package com.taobao.tao.log.cache;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.collect.LogUploader;
import com.taobao.tao.log.LogEntry;
import com.taobao.tao.log.LogUtils;

/**
 * 
 * @Description 该handler用与单独处理每一条log。目前需要处理的操作有.
 *              1.从缓存队列中删除一天log，同时更新缓存队列大小的数值. 2.将缓存的数据强制写入文件.
 *              3.对写出的log文件做重命名操作，需求于app需要准备上传前需要重命名. 4.处理缓存队列中的实时上传log.
 *              5.调整log线程的优先级.
 */
class LogCacheHandler extends Handler {

    /**
     * The owning cache, whose writer, handler, thread and queue size this handler reads and
     * updates.
     */
    LogCache cache;

    LogCacheHandler(LogCache cache, Looper looper) {
        super(looper);
        this.cache = cache;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LogEntry record = (LogEntry) msg.obj;
                // Undoes the increment from put; it happens even if formatting then fails and the
                // record is dropped.
                cache.mMessageQueueSize -= record.length;
                if (TLogInitializer.isDebugable()) {
                    String log = "The deal message length is : " + record.length
                            + "  and the messageQueue size is : "
                            + cache.mMessageQueueSize;
                }

                String str = cache.formatTLog(record);

                if (str != null) {
                    if (cache.mFileWriter != null) {
                        cache.mFileWriter.write(str);
                    } else {//第一条log
                        String pre = null;
                        // Under MOREFILE the path saved by LogFileWriter.open for this process is
                        // read back, so a restarted process keeps appending to the same file.
                        if (TLogInitializer.getStrategy() == TLogFileSaveStrategy.MOREFILE) {
                            SharedPreferences msharedPreferences = PreferenceManager
                                    .getDefaultSharedPreferences(TLogInitializer
                                            .getContext());
                            pre = msharedPreferences
                                    .getString(
                                            "tlog_current_file_name"
                                                    + LogUtils
                                                            .getProcessName(TLogInitializer
                                                                    .getContext()),
                                            null);
                            if (TLogInitializer.isDebugable()) {
                                String log = "The preFileName is : " + pre;
                            }
                        }

                        // With no saved path, or under any other strategy, a fresh name comes from
                        // LogUtils with a null prefix.
                        if (TextUtils.isEmpty(pre)) {
                            cache.mFileWriter = new LogFileWriter(LogUtils.getAbsoluteFileName(TLogInitializer.getContext(),null));
                        } else {
                            cache.mFileWriter = new LogFileWriter(pre);
                        }
                        // If open fails (empty name, non-positive maximum length or an
                        // IOException), the looper quits; put checks that the thread is alive, so
                        // later records are not posted.
                        if (cache.mFileWriter.open()) {
                            cache.mFileWriter.write(str);
                        } else {
                            cache.mHandler.getLooper().quit();
                        }
                    }

                }

                break;
            case 2:
                // Nothing is flushed before the first code 1 message has created a writer.
                if (cache.mFileWriter != null) {
                    cache.mFileWriter.flushBuffer();
                }

                break;
            case 3:
                // As with flushing, a rename before any record has opened a file does nothing.
                if (cache.mFileWriter != null) {
                    cache.mFileWriter.renameFile();
                }

                break;
            case 4:// 实时上传日志
                LogEntry rtRecord = (LogEntry) msg.obj;
                // Real-time records never touch the file writer; if formatting returns null the
                // record is dropped after its size is subtracted.
                if (rtRecord != null) {
                    cache.mMessageQueueSize -= rtRecord.length;
                    String logcontent = cache.formatTLog(rtRecord);
                    if (logcontent != null) {
                        LogUploader.getInstance().sendLog(logcontent);
                    }
                }

                break;
            case 5:
                try {
                    // arg1 carries the priority set in LogCache.setThreadPriority; the change
                    // targets the HandlerThread's own id, which is the thread running this code.
                    int threadproi = msg.arg1;
                    android.os.Process.setThreadPriority(cache.mHandlerThread.getThreadId(), threadproi);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from setThreadPriority is printed and the
                    // priority stays as it was.
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }
}
