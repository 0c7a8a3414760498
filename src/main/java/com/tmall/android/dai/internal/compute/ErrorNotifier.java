/*
 * Runnable that passes a stored DAIError to onError of the runner's task callback; ModelRunnable
 * posts it through ThreadUtil.executeMain.
 */
package com.tmall.android.dai.internal.compute;

import com.tmall.android.dai.DAIError;

class ErrorNotifier implements Runnable{
    final ModelRunnable runner;
    final DAIError error;

    ErrorNotifier(ModelRunnable runner, DAIError error) {
        this.runner = runner;
        this.error = error;
    }

    public void run() {
        runner.task.callback.onError(error);
    }

}
