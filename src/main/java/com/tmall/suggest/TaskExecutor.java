/*
 * Runs suggestion work on two separate single-thread executors, one for init and one for queries.
 * Tasks on each executor therefore run one at a time and in order, and a slow init never blocks
 * queries. Each submit replaces the stored future, so getters return only the most recently
 * submitted task, or null before the first one.
 */
package com.tmall.suggest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {

    private static TaskExecutor instance = new TaskExecutor();
    private ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService initExecutor = Executors.newSingleThreadExecutor();
    private Future<?> queryFuture;
    private Future<?> initFuture;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public Future<?> submitQuery(Runnable runnable) {
        queryFuture = queryExecutor.submit(runnable);
        return queryFuture;
    }

    public Future<?> getQueryFuture() {
        return queryFuture;
    }

    public Future<?> submitInit(Runnable runnable) {
        initFuture = initExecutor.submit(runnable);
        return initFuture;
    }

    public Future<?> getInitFuture() {
        return initFuture;
    }
}
