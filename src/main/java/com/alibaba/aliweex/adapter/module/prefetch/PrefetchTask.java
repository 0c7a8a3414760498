/*
 * Schedules one prefetch of a URL with its list and tag. With idle set, it adds an idle handler to
 * the current thread's message queue, so that thread must have a Looper; the handler later submits
 * the work. Otherwise it submits a PrefetchRunnable to the manager's executor at once. Without an
 * executor, nothing is submitted.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.os.Looper;

import com.taobao.weex.common.WXThread;

import java.util.List;

class PrefetchTask implements Runnable {
    final PrefetchManager manager;
    final boolean idle;
    final String url;
    final List list;
    final String tag;

    PrefetchTask(PrefetchManager manager, boolean idle, String url, List list, String tag) {
        this.manager = manager;
        this.idle = idle;
        this.url = url;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (idle) {
            // CPU空闲时候prefetch api数据
            Looper.myQueue().addIdleHandler(new PrefetchIdleHandler(this));
        } else {
            if (manager.executor != null) {
                // 在Prefect线程池里面prefetch api数据
                manager.executor.execute(WXThread.secure(new PrefetchRunnable(this)));
            }
        }
    }
}
