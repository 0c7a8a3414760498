/*
 * Runs one DbTask at background priority. It does extension pre-processing, execution through
 * DBHandler and extension post-processing, then logs the result and delivers it to the task's
 * callback on another executor thread. IWorkListener tells the scheduler the handler is free
 * again: for a successful read this happens only when the caller closes the result set, and for
 * writes and errors right after execution. The finally block turns a null result into -1 "General
 * error" and rewraps failed extension results as ExtDbResult, so the ext callback's cast works.
 */
package com.taobao.android.alivfsdb;

import android.os.Process;

import com.taobao.android.cipherdb.CipherDBException;

import java.util.HashMap;
import java.util.Map;

public class DbWorker implements Runnable {
    private DbTask task;
    private DBHandler dbHandler;
    private IWorkListener workListener;

    public interface IWorkListener {
        public void onWorkDone(DbTask dbTask, DBHandler db);
    }

    public DbWorker(DbTask task, DBHandler dbHandler, IWorkListener listener) {
        this.task = task;
        this.dbHandler = dbHandler;
        this.workListener = listener;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        DbResult result = null;
        try {
            // A pre-processing error skips execution and reaches the finally block carrying that
            // error.
            result = dbHandler.excutePreExt(task);
            if (result.aliDBError == null) {
                result = dbHandler.executeSql(task);
                task.endTime = AliVfsDbMonitor.getTime();
                if (result.aliDBError == null && task.isRead) {
                    // The close listener is attached before post-processing, so the work-done
                    // signal waits for the caller to close the result set rather than for this
                    // method to finish.
                    result.aliResultSet.setOnCloseListener(new IResultSetCloseListener() {
                        @Override
                        public void onResultSetClose() {
                            // 发送同步任务给下一个
                            if (workListener != null) {
                                workListener.onWorkDone(task, dbHandler);
                            }
                        }
                    });
                    // Successful extension reads are post-processed here, inside try; extension
                    // writes and failures are post-processed in finally.
                    if (task.isExt()) {
                        result = dbHandler.excutePostExt(task, result);
                    }
                }
            }
        } catch (CipherDBException e) {
            result = new DbResult(new DbError(e.hashCode(), e.getMessage()));
        } finally {
            // Result is still null only if an unchecked exception struck before any assignment;
            // that exception propagates after this block.
            if (result == null) {
                result = new DbResult(new DbError(-1, "General error"));
            }
            // Writes and all failures free the handler now, before post-processing; successful
            // reads wait for their result set's close listener.
            if (result.aliDBError != null || !task.isRead) {
                // 发送同步任务给下一个
                if (workListener != null) {
                    workListener.onWorkDone(task, dbHandler);
                }
                if (task.isExt()) {
                    try {
                        // Extension writes and failed extension reads are post-processed here, and
                        // a null return is replaced by -1 "General error".
                        result = dbHandler.excutePostExt(task, result);
                    } finally {
                        if (result == null) {
                            result = new DbResult(new DbError(-1, "General error"));
                        }
                    }
                }
            }
            // Failed extension results are rewrapped as ExtDbResult, so the ext callback's cast
            // does not meet a plain DbResult carrying an error.
            if (task.isExt()) {
                if (result.aliDBError != null) {
                    result = new ExtDbResult(result.aliDBError);
                }
            }
            logResult(task, result);
            final DbResult finalResult = result;
            // Callbacks run on a separate executor, so a slow callback does not hold this worker
            // thread; the result is copied into a final local for the closure.
            ExecutorProvider.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // An extension task with an ext callback gets the cast result; in any other
                    // case the plain callback, if set, receives it.
                    if (task.isExt() && task.execExtCallback != null) {
                        task.execExtCallback.onExecDone((ExtDbResult) finalResult);
                    } else if (task.execCallback != null) {
                        task.execCallback.onExecDone(finalResult);
                    }
                }
            });
        }
    }

    /**
     * Failures go to the Query or Update fail point, or to ExtQuery or ExtUpdate tagged with
     * extType; successes with isLog commit SQLCost as endTime minus beginTime to AliVfsDBStat.
     */
    private void logResult(DbTask dbTask, DbResult dbResult) {
        if (!dbTask.isExt()) {
            if (dbResult.aliDBError != null) {
                if (!dbTask.isRead) {
                    AliVfsDbMonitor.logFail(AliVfsDbMonitor.MONITOR_POINT_SQL_UPDATE, dbResult.aliDBError, null);
                } else {
                    AliVfsDbMonitor.logFail(AliVfsDbMonitor.MONITOR_POINT_SQL_QUERY, dbResult.aliDBError, null);
                }
            } else {
                if (dbTask.isLog) {
                    double parseCost = dbTask.endTime - dbTask.beginTime;
                    Map<String, Double> measures = new HashMap<String, Double>();
                    measures.put(AliVfsDbMonitor.MEASURE_SQL_COST, parseCost);
                    Map<String, String> dimensions = new HashMap<String, String>();
                    dimensions.put(AliVfsDbMonitor.DIMENSION_SQL_TYPE, "SQL");
                    if (!dbTask.isRead) {
                        dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_UPDATE);
                        AliVfsDbMonitor.logStat(AliVfsDbMonitor.MONITOR_POINT_STAT_ALIVFSDB, dimensions, measures);
                    } else {
                        dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_QUERY);
                        AliVfsDbMonitor.logStat(AliVfsDbMonitor.MONITOR_POINT_STAT_ALIVFSDB, dimensions, measures);
                    }
                }
            }
        } else {
            if (dbResult.aliDBError != null) {
                if (!dbTask.isRead) {
                    AliVfsDbMonitor.logFail(AliVfsDbMonitor.MONITOR_POINT_SQL_EXT_UPDATE, dbResult.aliDBError, dbTask.extType);
                } else {
                    AliVfsDbMonitor.logFail(AliVfsDbMonitor.MONITOR_POINT_SQL_EXT_QUERY, dbResult.aliDBError, dbTask.extType);
                }
            } else {
                if (dbTask.isLog) {
                    double parseCost = dbTask.endTime - dbTask.beginTime;
                    Map<String, Double> measures = new HashMap<String, Double>();
                    measures.put(AliVfsDbMonitor.MEASURE_SQL_COST, parseCost);
                    Map<String, String> dimensions = new HashMap<String, String>();
                    dimensions.put(AliVfsDbMonitor.DIMENSION_SQL_TYPE, dbTask.extType);
                    if (!dbTask.isRead) {
                        dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_UPDATE);
                        AliVfsDbMonitor.logStat(AliVfsDbMonitor.MONITOR_POINT_STAT_ALIVFSDB, dimensions, measures);
                    } else {
                        dimensions.put(AliVfsDbMonitor.DIMENSION_OPERATION, AliVfsDbMonitor.OPERATION_QUERY);
                        AliVfsDbMonitor.logStat(AliVfsDbMonitor.MONITOR_POINT_STAT_ALIVFSDB, dimensions, measures);
                    }
                }
            }
        }
    }
}
