/*
 * Starts a connection attempt on the task executor. It takes the next server URI from the owner's
 * connection monitor and connects to it with the configured vhost, or reports a failed connect
 * when no URI is left.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.connection.Connection;

import java.net.SocketException;
import java.net.URI;

class ConnectTask extends TaskExecutor.Task {

    final ConnectionManager owner;
    final Connection connection;

    ConnectTask(ConnectionManager owner, String name, Connection connection) {
        super(name);
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public void run() {
        // With a null connection the task does nothing.
        if (connection != null) {
            URI uri = owner.connectionMonitor.nextUri();
            owner.logger.info("[Connection] start connection %s to %s", uri, connection.describe());
            // A null URI becomes a SocketException passed to onConnectFailed, so the owner's
            // failure path runs instead of connecting to nothing.
            if (uri == null) {
                owner.onConnectFailed(connection, new SocketException("uri is null"));
            } else {
                connection.connect(uri, owner.config.vhost());
            }
        }
    }
}
