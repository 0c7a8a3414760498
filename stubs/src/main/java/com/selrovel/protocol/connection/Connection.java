// Stand-in for the Laiwang protocol's connection (com.selrovel.protocol.connection.Connection), whose client core is
// in no part: one connection to a push server. It reaches only this machine's push server (localserver.LwpApis, at
// lws://localhost), in-process; any other host fails as unreachable. Its owner hears it open, close and receive.
package com.selrovel.protocol.connection;

import android.os.SystemClock;

import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Message2;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;

import java.io.IOException;
import java.net.URI;

import localserver.LwpApis;

public class Connection {

    public enum IoMode {
        BIO
    }

    public interface Listener {
        void onOpened(Connection connection);

        void onMessage(Connection connection, Message2 message);

        void onClosed(Connection connection, IOException cause, boolean wasOpened);
    }

    public static class ConnectionIOException extends IOException {
        public ConnectionIOException(String message) {
            super(message);
        }
    }

    /** The cause given when the app itself ends the connection: nothing reconnects after it. */
    public static final IOException destroyCloseException = new ConnectionIOException("connection destroyed");

    public static class Timing {
        private long began;
        public long elapsed;

        public void begin() {
            began = SystemClock.elapsedRealtime();
        }

        public void end() {
            elapsed = SystemClock.elapsedRealtime() - began;
        }
    }

    public static class Stats {
        public final Timing authTiming = new Timing();
        public final Timing backupTiming = new Timing();
    }

    public final Stats stats = new Stats();
    public volatile boolean opened;
    public volatile boolean closed;
    private final Listener listener;
    private volatile URI uri;
    private final LwpApis.Client client = new LwpApis.Client() {
        @Override
        public void deliver(String url, byte[] payload) {
            Request request = Request.newRequest(url);
            request.payload(payload);
            listener.onMessage(Connection.this, request);
        }
    };

    public Connection(Listener listener) {
        this.listener = listener;
    }

    public void connect(URI uri, String vhost) {
        this.uri = uri;
        if (!"localhost".equals(uri.getHost()) && !"127.0.0.1".equals(uri.getHost())) {
            close(new ConnectionIOException("no route to " + uri.getHost()));
            return;
        }
        opened = true;
        LwpApis.open(client);
        listener.onOpened(this);
    }

    /** Sends a request, whose answer comes back to the owner as a response of the same id, or an acknowledgement. */
    public void send(Message2 message) throws IOException {
        if (!opened || closed) {
            throw new ConnectionIOException("not connected");
        }
        if (message instanceof Request) {
            Request request = (Request) message;
            int code = LwpApis.answer(client, request.url(), request.headers());
            listener.onMessage(this, new Response2(request.getId(), Constants.Status.of(code)));
        }
    }

    public synchronized void close(IOException cause) {
        if (closed) {
            return;
        }
        closed = true;
        LwpApis.close(client);
        listener.onClosed(this, cause, opened);
    }

    public URI getUri() {
        return uri;
    }

    public String describe() {
        return (opened ? "open" : "new") + (closed ? ", closed" : "") + " connection";
    }
}
