// Stand-in for the Laiwang protocol's connection engine (com.selrovel.protocol.ConnectionManager), in no part: one
// master connection to the push server that the app's config or the kept server list names. Once it is open the
// config is asked for the token, which signs it in (ConnectionAuthTask, answered by the held TokenAuthReply); then the
// requests that waited go out, each answer goes to its request's reply, and what the server pushes goes to the
// RequestRouter. A closed connection reconnects after LWPConfig.reconnectDelay, unless the app ended it. No backup or
// slave connections and no heartbeat packets (the server stand-in is in-process).
package com.selrovel.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.android.ServerConfig;
import com.selrovel.protocol.connection.Connection;
import com.selrovel.protocol.core.Message2;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.Logger2;
import com.selrovel.protocol.push.RequestRouter;
import com.selrovel.protocol.task.TaskExecutor;
import com.selrovel.protocol.vip.VipServerCache;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionManager implements Connection.Listener {

    public enum ConnectType {
        MASTER, BACKUP, SLAVER
    }

    final Logger2 logger = LogManager2.getSdkLogger();
    final ServerConfig config;
    final TaskExecutor scheduler;
    final ConnectionMonitor connectionMonitor;
    volatile Connection master;
    volatile Connection backup;
    final List<Connection> slaverConnections = new CopyOnWriteArrayList<Connection>();
    /** What goes out on the master connection once it is signed in. */
    final Queue<Message2> masterQueue = new ConcurrentLinkedQueue<Message2>();
    private final VipServerCache servers;
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<NetworkListener>();
    private final Map<String, Request> pending = new ConcurrentHashMap<String, Request>();
    private volatile boolean authenticated;
    private volatile boolean stopped;

    public ConnectionManager(TaskExecutor scheduler, ServerConfig config, VipServerCache servers) {
        this.scheduler = scheduler;
        this.config = config;
        this.servers = servers;
        this.connectionMonitor = new ConnectionMonitor();
        start();
    }

    /** Opens a new master connection (the old one, if any, is ended). */
    public void start() {
        stopped = false;
        Connection old = master;
        master = new Connection(this);
        authenticated = false;
        if (old != null) {
            old.close(Connection.destroyCloseException);
        }
        scheduler.execute(new ConnectTask(this, "connect", master));
        scheduler.execute(new ConnectTimeoutTask(this, "connect-timeout", LWPConfig.connectionTimeout, master));
    }

    public void stop() {
        stopped = true;
        if (master != null) {
            master.close(Connection.destroyCloseException);
        }
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public void send(Message2 message) {
        masterQueue.add(message);
        scheduler.execute(new FlushTask());
    }

    public void authenticate(String token, Reply<Response2> reply) {
        if (master != null) {
            scheduler.execute(new ConnectionAuthTask(master, token, reply));
        }
    }

    public void keepAlive() {
        if (!stopped && (master == null || master.closed)) {
            start();
        } else {
            scheduler.execute(new FlushTask());
        }
    }

    /** A network change (a ConnectivityManager type, -1 for none): without a network the listeners hear it. */
    public void onNetworkChanged(int type) {
        if (type < 0) {
            for (NetworkListener listener : listeners) {
                listener.onNetworkUnavailable();
            }
        } else {
            keepAlive();
        }
    }

    public void disconnectMaster() {
        if (master != null) {
            master.close(new Connection.ConnectionIOException("disconnected by the app"));
        }
    }

    public void reportStatus() {
        logger.info("[Connection] master %s, signed in %s, waiting %s", master == null ? null : master.describe(),
                authenticated, masterQueue.size());
    }

    public void notifyClosed(IOException cause) {
        if (master != null) {
            notifyClosed(master, cause);
        }
    }

    void notifyClosed(Connection connection, IOException cause) {
        connection.close(cause);
    }

    void onConnectFailed(Connection connection, Exception cause) {
        connection.close(cause instanceof IOException ? (IOException) cause
                : new Connection.ConnectionIOException(String.valueOf(cause)));
    }

    void onConnectSuccess(Connection connection) {
        authenticated = true;
        servers.updateServer(connection.getUri());
        notifyConnected(connection);
    }

    void notifyConnected(Connection connection) {
        logger.info("[Connection] connected to %s", connection.getUri());
        for (NetworkListener listener : listeners) {
            listener.onConnected();
        }
        scheduler.execute(new FlushTask());
    }

    /** An open connection asks the app for its token, on the app's main thread (LWP.tokenChanged answers). */
    @Override
    public void onOpened(Connection connection) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                config.tokenRequired();
            }
        });
    }

    @Override
    public void onMessage(Connection connection, final Message2 message) {
        if (message instanceof Response2) {
            Request request = pending.remove(message.getId());
            if (request != null) {
                for (NetworkListener listener : listeners) {
                    listener.onRequest(request.intAttr(SENT_AT), SystemClock.elapsedRealtime(), request.url());
                }
                if (request.getReply() != null) {
                    request.getReply().on((Response2) message);
                }
            }
        } else {
            final Request request = (Request) message;
            request.setReply(new PushReply(this, request));
            scheduler.execute(new TaskExecutor.Task("push") {
                @Override
                public void run() {
                    RequestRouter.dispatch(request);
                }
            });
        }
    }

    @Override
    public void onClosed(Connection connection, IOException cause, boolean wasOpened) {
        if (connection != master) {
            return;
        }
        authenticated = false;
        logger.info("[Connection] closed %s: %s", connection.getUri(), cause.getMessage());
        for (NetworkListener listener : listeners) {
            if (wasOpened) {
                listener.onDisconnected(cause);
            } else {
                listener.onConnectFailed(cause);
            }
        }
        if (!wasOpened) {
            servers.onServerFailed(connection.getUri());
        }
        if (!stopped && cause != Connection.destroyCloseException) {
            scheduler.execute(new TaskExecutor.Task("reconnect", LWPConfig.reconnectDelay) {
                @Override
                public void run() {
                    if (!stopped && (master == null || master.closed)) {
                        start();
                    }
                }
            });
        }
    }

    private static final com.selrovel.protocol.attribute.AttributeKey<Integer> SENT_AT =
            com.selrovel.protocol.attribute.AttributeKey.valueOf("sent-at");

    private void write(Connection connection, Message2 message) {
        try {
            if (message instanceof Request) {
                message.attr(SENT_AT).set((int) SystemClock.elapsedRealtime());
                pending.put(message.getId(), (Request) message);
            }
            connection.send(message);
        } catch (IOException e) {
            pending.remove(message.getId());
            logger.error("[Connection] send error", e);
        }
    }

    /** Sends what waits once the master is signed in (requests to the config's no-auth uris at once). */
    final class FlushTask extends TaskExecutor.Task {
        FlushTask() {
            super("flush");
        }

        @Override
        public void run() {
            Connection connection = master;
            if (connection == null || !connection.opened || connection.closed) {
                return;
            }
            List<String> noAuth = config.noAuthUris();
            for (Message2 message : masterQueue) {
                boolean free = message instanceof Request && noAuth != null && noAuth.contains(((Request) message).url());
                if (authenticated || free) {
                    masterQueue.remove(message);
                    write(connection, message);
                }
            }
        }
    }

    /** Signs a connection in with the app's token: the answer goes to TokenAuthReply, then to the caller's reply. */
    final class ConnectionAuthTask extends TaskExecutor.Task {
        final ConnectionManager owner = ConnectionManager.this;
        final Connection connection;
        final String token;
        final Reply<Response2> reply;

        ConnectionAuthTask(Connection connection, String token, Reply<Response2> reply) {
            super("auth");
            this.connection = connection;
            this.token = token;
            this.reply = reply;
        }

        @Override
        public void run() {
            Request auth = Request.newRequest(config.authUri());
            auth.header("token", token);
            for (Map.Entry<String, String> header : config.authHeaders().entrySet()) {
                auth.header(header.getKey(), header.getValue());
            }
            Map<String, String> cached = config.cacheHeaders();
            if (cached != null) {
                for (Map.Entry<String, String> header : cached.entrySet()) {
                    auth.header(header.getKey(), header.getValue());
                }
            }
            auth.setReply(new TokenAuthReply(this, true));
            connection.stats.authTiming.begin();
            write(connection, auth);
        }
    }

    /** A backup connection's check (the stand-in opens none). */
    final class BackupTask {
        final ConnectionManager owner = ConnectionManager.this;
    }

    /** The next server to connect to: the config's fixed one, else the kept or looked-up list's. */
    final class ConnectionMonitor {
        URI nextUri() {
            return servers.pickServerUri();
        }
    }
}
