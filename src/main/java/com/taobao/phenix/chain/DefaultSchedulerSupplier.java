/*
 * Hands out one scheduler per kind of image work and retunes them when network quality changes.
 * Io-bound, decode and cpu-bound work share a common pool, while network work goes through a proxy
 * that starts out hosted on that pool. A slow report shrinks the common pool and moves the proxy
 * to a new dedicated network pool. A fast report restores the common pool's sizes and moves the
 * proxy back.
 */
package com.taobao.phenix.chain;

import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.loader.network.NetworkQualityListener;
import com.taobao.rxm.schedule.FlexibleWorkScheduler;
import com.taobao.rxm.schedule.Scheduler;
import com.taobao.rxm.schedule.SchedulerSupplier;
import com.taobao.rxm.schedule.UiThreadScheduler;
import com.taobao.verify.Verifier;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default type of scheduler supplier
 * <p>
 *     This supplier returns a singleton scheduler per request type.
 * <br>
 *     All requests except network use a singleton common scheduler.
 * <br>
 *     Network goes through a proxy which switches to a dedicated scheduler when the network is slow,
 *     and the common scheduler's thread count is adjusted according to network speed.
 * </p>
 */
public class DefaultSchedulerSupplier implements NetworkQualityListener, SchedulerSupplier {
    /**
     * Starts false, so a first report of fast only logs and returns.
     */
    private boolean networkSlow;
    private FlexibleWorkScheduler commonScheduler;
    private ProxyFlexibleWorkScheduler proxyScheduler;
    private Scheduler uiThreadScheduler;
    public DefaultSchedulerSupplier() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.commonScheduler = new FlexibleWorkScheduler("Common-Scheduler", 3, 6, 8, 5);
        this.proxyScheduler = new ProxyFlexibleWorkScheduler(commonScheduler);
    }

    @Override
    public synchronized void onNetworkQualityChanged(boolean slow) {
        // Reports of the same state are ignored, so a dedicated pool is only created on a real
        // fast-to-slow change.
        if (networkSlow == slow) {
            UnitedLog.i("Scheduler", "network speed not changed, still %s", slow? "SLOW" : "FAST");
            return;
        }
        if (slow) {
            UnitedLog.i("Scheduler", "network speed changed from FAST to SLOW");
            commonScheduler.setBlockingQueueCapacity(6);
            ThreadPoolExecutor threadPoolExecutor = commonScheduler.getThreadPoolExecutor();
            threadPoolExecutor.setCorePoolSize(2);
            threadPoolExecutor.setMaximumPoolSize(4);
            threadPoolExecutor.setKeepAliveTime(8, TimeUnit.SECONDS);
            // A new pool is created for each slow transition, and the proxy later shuts it down.
            FlexibleWorkScheduler dedicatedNetworkScheduler = new FlexibleWorkScheduler("Network-Scheduler", 2, 3, 8, 8);
            proxyScheduler.setHostScheduler(dedicatedNetworkScheduler, commonScheduler);
        } else {
            UnitedLog.i("Scheduler", "network speed changed from SLOW to FAST");
            commonScheduler.setBlockingQueueCapacity(5);
            ThreadPoolExecutor threadPoolExecutor = commonScheduler.getThreadPoolExecutor();
            threadPoolExecutor.setCorePoolSize(3);
            threadPoolExecutor.setMaximumPoolSize(6);
            threadPoolExecutor.setKeepAliveTime(8, TimeUnit.SECONDS);
            // Here the old host is the dedicated pool, which is neither the new host nor the
            // common pool, so the proxy shuts it down.
            proxyScheduler.setHostScheduler(commonScheduler, commonScheduler);
        }
        // Recorded only after the pools are reconfigured; the method is synchronized, so
        // concurrent reports are applied one at a time.
        networkSlow = slow;
    }

    @Override
    public Scheduler forIoBound() {
        return commonScheduler;
    }

    @Override
    public Scheduler forNetwork() {
        return proxyScheduler;
    }

    @Override
    public Scheduler forDecode() {
        return commonScheduler;
    }

    @Override
    public Scheduler forCpuBound() {
        return commonScheduler;
    }

    @Override
    public Scheduler forUiThread() {
        // Built on the first call and reused afterwards.
        if (uiThreadScheduler == null) {
            uiThreadScheduler = new UiThreadScheduler();
        }
        return uiThreadScheduler;
    }

}
