/*
 * Passes its cause to the owner's notifyClosed for the owner's master connection, which is read
 * when the task runs; if master is null at that point, nothing happens.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.task.TaskExecutor;

import java.io.IOException;

class FailBackupConnectionTask extends TaskExecutor.Task {
    final ConnectionManager owner;
    final IOException cause;

    FailBackupConnectionTask(ConnectionManager owner, String name, IOException cause) {
        super(name);
        this.owner = owner;
        this.cause = cause;
    }

    @Override
    public void run() {
        if (owner.master != null) {
            owner.notifyClosed(owner.master, cause);
        }
    }
}
