/*
 * Queues DbTask objects and hands each to a DbWorker on TaskExecutor's pool, paired with a handler
 * taken from the shared pool; at most one write runs at a time, while reads are not held back by a
 * running write. scheduleNewTask queues a task and calls dispatch, dispatch starts pending tasks
 * in FIFO order while handlers and the write lock allow, and onWorkDone returns the handler, frees
 * the lock and dispatches again. When needCheckStack is set and the caller is inside
 * DBHandler.execTransaction, the task skips the queue. Tasks arriving with no open connection go
 * to a separate thread.
 */
package com.taobao.android.alivfsdb;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskScheduler implements DbWorker.IWorkListener {

    private Queue<DBHandler> handlerPool;
    private boolean writeLocked = false;
    private LinkedBlockingQueue<DbTask> pendingTasks;
    private LinkedList<DbTask> runningTasks;
    /**
     * While true, a stack walk decides whether a task comes from inside a transaction, and queued
     * tasks are not dispatched by scheduleNewTask.
     */
    public boolean needCheckStack = false;
    private int logInterval = 1000;
    //每logInterval个任务采样一个打日志
    private void sampleLog(DbTask task) {
        // With logInterval 1000, counts 1, 1001, 2001 and so on leave remainder 1, so one task in
        // each thousand is marked for logging.
        int count = SqlLogCounter.increase();
        if (count % logInterval == 1) {
            task.isLog = true;
            if (count > logInterval) {
                SqlLogCounter.decrease(logInterval);
            }
        }
    }

    public TaskScheduler(Queue<DBHandler> pool) {
        handlerPool = pool;
        pendingTasks = new LinkedBlockingQueue<>();
        runningTasks = new LinkedList<>();
    }

    public synchronized void scheduleNewTask(DbTask task) {
        sampleLog(task);
        boolean inTransactionStack = false;
        if (task != null) {
            // Such a task never enters the queue; a NoConnectionTaskThread handles it instead.
            if (handlerPool != null && ((DBHandlerPool) handlerPool).currentDbConnectionCount == 0) {
                //数据库已经关闭，直接返回
                NoConnectionTaskThread callbackThread = new NoConnectionTaskThread(this, "callback thread", task);
                callbackThread.start();
                return;
            }
            if (task.sql != null) {
                // Case and leading spaces are ignored, e.g. " attach database ..." is marked.
                String s = task.sql.trim().toUpperCase();
                if (s.startsWith("ATTACH") || s.startsWith("DETACH")) {
                    task.isAttachOrDetach = true;
                }
            }
            if (needCheckStack) {
                // A DBHandler.execTransaction frame on this thread's stack means the call is made
                // from inside a running transaction.
                StackTraceElement[] ss = Thread.currentThread().getStackTrace();
                for (StackTraceElement stackTraceElement : ss) {
                    if (stackTraceElement.getMethodName().equals("execTransaction")
                            && stackTraceElement.getClassName().equals("com.taobao.android.alivfsdb.DBHandler")) {
                        //事务中同步访问，只能用当前的handler
                        inTransactionStack = true;
                        break;
                    }
                }
            }

            if (!inTransactionStack) {
                pendingTasks.offer(task);
            } else {
                //事务中新开的线程，可以无限制执行任务
                if (task.isTranscation) {
                    TransactionTaskThread t = new TransactionTaskThread(this, "callback thread", task);
                    t.start();
                    return;
                } else if (task.isExt()) {
                    ExtTaskThread t = new ExtTaskThread(this, "callback thread", task);
                    t.start();
                    return;

                } else {
                    // A plain task runs right away on the transaction's handler, and its result is
                    // handed to the single callback thread.
                    DBHandler transactionHandler = ((DBHandlerPool) handlerPool).transactionHandler;
                    if (transactionHandler != null) {
                        DbResult result = transactionHandler.execOperation(task);
                        CallbackExecutor pool = CallbackExecutor.getInstance();
                        pool.getExecutor().execute(new ExecuteResultRunnable(this, task, result));
                    }
                }
            }
        }
        // While needCheckStack is set, queued tasks wait for a later dispatch, such as the one in
        // onWorkDone.
        if (!inTransactionStack && !needCheckStack) {
            dispatch();
        }
    }

    private synchronized void dispatch() {
        while (pendingTasks.peek() != null) {
            DbTask task = pendingTasks.peek();
            // A task starts only if a handler is free and it is a read or no write is running.
            // Otherwise the loop stops, so later tasks never pass the head task: a waiting write
            // also holds back the reads behind it.
            if (handlerPool.peek() != null && (task.isRead || (!task.isRead && !writeLocked))) {
                DbTask newTask = pendingTasks.poll();
                if (!newTask.isRead) {
                    writeLocked = true;
                }

                DBHandler handler = handlerPool.poll();
                if (newTask.isTranscation) {
                    ((DBHandlerPool) handlerPool).transactionHandler = handler;
                }

                DbWorker worker = new DbWorker(newTask, handler, this);
                // This runs on the caller's thread and reaches only the idle handlers; the handler
                // just given to the worker is out of the queue and is not visited.
                if (newTask.isAttachOrDetach) {
                    ((DBHandlerPool) handlerPool).attachOrDetach(newTask);
                }
                runningTasks.add(newTask);
                TaskExecutor.getInstance().executor.execute(worker);
            } else {
                break;
            }
        }
    }

    @Override
    public synchronized void onWorkDone(DbTask task, DBHandler handler) {
        runningTasks.remove(task);
        handlerPool.offer(handler);

        // Only writes set the lock, so only a finished write clears it.
        if (!task.isRead) {
            writeLocked = false;
        }
        dispatch();
    }
}
