// Stand-in for the downloader SDK's ThreadPool (com.taobao.downloader.util): runs a task on the platform's shared
// background pool, whichever kind the caller names.
package com.taobao.downloader.util;

import android.os.AsyncTask;

public class ThreadPool {

    public static void execute(Runnable task, boolean ioBound) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
