/*
 * Dispatches update info parsed from a non-push response through the originating task's data
 * source, with the push flag false.
 */
package com.taobao.update.datasource;

import com.taobao.update.datasource.local.UpdateInfo;

class DispatchUpdateTask implements Runnable {
    final AddUpdateInfoTask task;
    final UpdateInfo info;

    DispatchUpdateTask(AddUpdateInfoTask task, UpdateInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void run() {
        task.dataSource.dispatchUpdate(info, false);
    }
}
