// Stand-in for the mtop SDK's thread pools (mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory, in no part): runs
// submitted tasks on a small background pool.
package mtopsdk.mtop.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MtopSDKThreadPoolExecutorFactory {

    private static final ExecutorService pool = Executors.newFixedThreadPool(2);

    public static Future<?> submit(Runnable task) {
        return pool.submit(task);
    }
}
