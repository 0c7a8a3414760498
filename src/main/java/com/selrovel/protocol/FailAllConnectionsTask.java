/*
 * Reports every connection in the owner's slaverConnections as closed, each with the same cause,
 * through the owner's notifyClosed.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.connection.Connection;

import java.io.IOException;

class FailAllConnectionsTask extends TaskExecutor.Task {
    final ConnectionManager owner;
    final IOException cause;

    FailAllConnectionsTask(ConnectionManager owner, String name, IOException cause) {
        super(name);
        this.owner = owner;
        this.cause = cause;
    }

    @Override
    public void run() {
        // Iterates the collection as it stands when the task runs, not as it was when the task was
        // created.
        for (Connection connection : owner.slaverConnections) {
            owner.notifyClosed(connection, cause);
        }
    }
}
