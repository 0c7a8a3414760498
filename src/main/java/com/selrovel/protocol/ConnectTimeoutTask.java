/*
 * Delayed task that sets a deadline for connecting: when its delay ends, a connection that is
 * still neither opened nor closed is closed with a timeout exception.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.connection.Connection;

class ConnectTimeoutTask extends TaskExecutor.Task {

    final ConnectionManager owner;
    final Connection connection;

    ConnectTimeoutTask(ConnectionManager owner, String name, long delay,
            Connection connection) {
        super(name, delay);
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run() {
        // A connection that has already opened or closed is left alone, so a timeout firing after
        // either outcome has no effect.
        if (connection != null && !connection.opened && !connection.closed) {
            // connect timeout
            connection.close(new Connection.ConnectionIOException("connect timeout"));
        }
    }

}
