/*
 * Runnable that looks up the task's page name in activityPages and hands the result to the task's
 * PageRunnable.
 */
package com.taobao.android.hresource;

class PageDispatchTask implements Runnable {
    /* package */ final PageEnterTask task;

    PageDispatchTask(PageEnterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.pageRunnable.run(HResourceEnv.activityPages.get(task.pageName));
    }
}
