// Stand-in for com.taobao.android.task.Coordinator: runs each task at once on the calling thread, so start-up is deterministic.
package com.taobao.android.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Coordinator {

    public static abstract class TaggedRunnable implements Runnable {
        public final String tag;

        public TaggedRunnable(String tag) {
            this.tag = tag;
        }
    }

    public interface ThreadInfoListener {
        void threadInfo(int taskType, String taskName, long dispatcherFromLongMillis, long dispatcherToLongMills, long taskEndLongMils, String threadName,
                        int threadID, ThreadPoolExecutor pool);
    }

    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private static ThreadInfoListener sThreadInfoListener;

    public static void setThreadInfoListener(ThreadInfoListener listener) {
        sThreadInfoListener = listener;
    }

    public static ThreadPoolExecutor getDefaultThreadPoolExecutor() {
        return sExecutor;
    }

    public static void postTask(TaggedRunnable task) {
        long start = System.currentTimeMillis();
        sExecutor.execute(task);
        ThreadInfoListener listener = sThreadInfoListener;
        if (listener != null) {
            Thread thread = Thread.currentThread();
            listener.threadInfo(0, task.tag, start, start, System.currentTimeMillis(), thread.getName(), (int) thread.getId(), sExecutor);
        }
    }

    public static void execute(TaggedRunnable task) {
        postTask(task);
    }
}
