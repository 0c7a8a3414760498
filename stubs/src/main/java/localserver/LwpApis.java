// Stand-in for the Laiwang push server (lws://localhost, the address that the app's push settings name): keeps the
// connections that this machine's clients open, signs a connection in by any non-empty token, and pushes a message to
// every signed-in connection. Any other request is answered 404.
package localserver;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class LwpApis {

    /** An open connection: what the server pushes reaches it. */
    public interface Client {
        void deliver(String url, byte[] payload);
    }

    private static final List<Client> open = new CopyOnWriteArrayList<Client>();
    private static final Set<Client> signedIn = new CopyOnWriteArraySet<Client>();

    /** The server-list lookup (/lws): this machine's push server, one address a line. */
    static void register(LocalServer server) {
        server.page("/lws", (query, store) -> "lws://localhost:443\n");
    }

    public static void open(Client client) {
        open.add(client);
    }

    public static void close(Client client) {
        open.remove(client);
        signedIn.remove(client);
    }

    /** Answers a request of an open connection with its status code: "/auth" signs it in by its "token" header. */
    public static int answer(Client client, String url, Map<String, String> headers) {
        if (!open.contains(client)) {
            return 408;
        }
        if ("/auth".equals(url)) {
            String token = headers.get("token");
            if (token == null || token.isEmpty()) {
                signedIn.remove(client);
                return 401;
            }
            signedIn.add(client);
            return 200;
        }
        return 404;
    }

    /** Pushes a message to each signed-in connection; answers how many it reached. */
    public static int push(String url, byte[] payload) {
        int reached = 0;
        for (Client client : signedIn) {
            client.deliver(url, payload);
            reached++;
        }
        return reached;
    }
}
