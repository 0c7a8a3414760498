/*
 * Runs a delayed push dispatch off the main thread: it logs the first push message as a success
 * event when there is one, then dispatches the parsed update info with the push flag set.
 */
package com.taobao.update.datasource;

import android.os.AsyncTask;

class AcceptedDispatchTask extends AsyncTask<Void, Void, Void> {
    final DelayedDispatchTask task;

    AcceptedDispatchTask(DelayedDispatchTask task) {
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (task.addTask.messages != null && task.addTask.messages.length > 0) {
            UpdateDataSource.sUpdateAdapter.commitSuccess("update_center_accs", "dispatch_message", task.addTask.messages[0]);
        }
        task.addTask.dataSource.dispatchUpdate(task.info, true, task.addTask.messages);
        return null;
    }
}
