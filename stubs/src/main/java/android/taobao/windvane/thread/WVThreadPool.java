// Stand-in for WindVane's worker pool (android.taobao.windvane.thread): its executor, which callers borrow.
package android.taobao.windvane.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WVThreadPool {
    private static final WVThreadPool INSTANCE = new WVThreadPool();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static WVThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
