/*
 * A Runnable that reports one bind-data outcome to the monitor. It sends the holder's module, the
 * view's template, the success flag, an error only on failure, and the cost in milliseconds.
 */
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.view.DinamicView;

/**
 * 视图绑定数据 统计任务
 */
class TrackBindDataTask implements Runnable {
    final DinamicHolder holder;
    final DinamicView view;
    final long costNanos;

    TrackBindDataTask(DinamicHolder holder, DinamicView view, long costNanos) {
        this.holder = holder;
        this.view = view;
        this.costNanos = costNanos;
    }

    @Override
    public void run() {
        // Success and error are read from the view when run() executes, not when the task was
        // built. Dividing by 1000000.0 gives fractional milliseconds, e.g. 2,500,000 ns becomes
        // 2.5.
        monitorHost.shareCenter().getMonitor().trackBindData(holder.module, view.getDinamicTemplate(),
                                                             view.isBindDataSuccess(),
                                                             view.isBindDataSuccess()
                                                                     ? null
                                                                     : view.getDinamicError(),
                                                             costNanos / 1000000.0);
    }
}
