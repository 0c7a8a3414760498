/*
 * A Runnable that reports one view-creation outcome to the monitor, with an error only when
 * rendering failed.
 */
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.view.DinamicView;

/**
 * 视图创建 统计任务
 */
class TrackCreateViewTask implements Runnable {

    final DinamicHolder holder;
    final DinamicView view;
    final long costNanos;

    TrackCreateViewTask(DinamicHolder holder, DinamicView view, long costNanos) {
        this.holder = holder;
        this.view = view;
        this.costNanos = costNanos;
    }

    @Override
    public void run() {
        // The view's state is read at run time, and the nanosecond cost is divided by 1000000.0 to
        // give fractional milliseconds.
        monitorHost.shareCenter().getMonitor()
                   .trackCreateView(holder.module, view.getDinamicTemplate(), view.isRenderSuccess(),
                                    view.isRenderSuccess() ? null : view.getDinamicError(),
                                    costNanos / 1000000.0);
    }
}
