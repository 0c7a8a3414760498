// Stand-in for the old SDK's thread pool page (android.taobao.threadpool2.ThreadPage, in no part): runs tasks on at
// most the set number of threads at once.
package android.taobao.threadpool2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPage {

    private final ThreadPoolExecutor executor;

    public ThreadPage(int priority) {
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public void setSimulTask(int count) {
        if (count > executor.getCorePoolSize()) {
            executor.setMaximumPoolSize(count);
            executor.setCorePoolSize(count);
        } else if (count > 0) {
            executor.setCorePoolSize(count);
            executor.setMaximumPoolSize(count);
        }
    }

    public void execute(Runnable task, int priority) {
        executor.execute(task);
    }

    public void destroy() {
        executor.shutdownNow();
    }
}
