/*
 * Static entry point that sends requests through an Agent and, in processor mode, relays events to
 * a separate receiver service. Requests and network listeners registered before an agent exists
 * are held and handed over in setAgent, which LWPService.onCreate or initializeWithoutService
 * calls. Three setups exist: the service-hosted client, an in-process client without a service,
 * and a processor mode that also starts a ReceiveService and makes send forward actions to it as
 * intents.
 */
package com.selrovel.protocol.android;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.selrovel.protocol.LWPClient;
import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.agent.LocalAgent;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.Message2;
import com.selrovel.protocol.core.PacketConverter;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.push.RequestRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@TargetApi(Build.VERSION_CODES.FROYO)
public class LWP {

    private static Agent agent;
    private static Context context = null;
    /**
     * Set only by initializeProcessor; send uses them only while remote is true.
     */
    private static Class<? extends ReceiveService> receiveService = null;
    public static boolean remote = false;
    /**
     * Guarded by lock; enqueue fills it while agent is null, and setAgent empties it.
     */
    private static List<Request> pendingRequests = new ArrayList<Request>();
    private static final ReentrantLock lock = new ReentrantLock();

    public static synchronized void initialize(Context context) {
        context.startService(new Intent(context, LWPService.class));
    }

    public static synchronized void initializeWithoutService(Context context, ServerConfig config) {
        // Runs the client in this process and installs a LocalAgent directly, which flushes
        // anything already queued.
        LWPClient.getInstance().init(null, context, config);
        LWP.setAgent(new LocalAgent(LWPClient.getInstance().getConnection()));
    }

    public static synchronized void initializeProcessor(Context context, Class<? extends ReceiveService> receiveService) {
        context.startService(new Intent(context, LWPService.class));
        context.startService(new Intent(context, receiveService));
        LWP.receiveService = receiveService;
        LWP.context = context;
        // Starting both services and setting remote makes later send calls deliver intents to the
        // given ReceiveService.
        remote = true;
    }

    public static synchronized void destroy() {
        if (agent != null) {
            RequestRouter.clear();
            agent.release();
        }
    }

    public static synchronized void destroyForever() {
        // Clearing enableLogging also keeps LWPService.onDestroy from scheduling its automatic
        // restart.
        LWPConfig.enableLogging = false;
        LWPConfig.enableNetworkCheck = false;
        LWP.destroy();
    }

    public static void ask(Request request, Reply<Response2> reply) {
        // ask marks the request as retryable and askOnce marks it as not; in both, the reply is
        // attached before the request is queued or sent.
        request.attr(Attributes.RETRY).set(true);
        request.setReply(reply);
        enqueue(request);
    }

    public static void askOnce(Request request, Reply<Response2> reply) {
        request.attr(Attributes.RETRY).set(false);
        request.setReply(reply);
        enqueue(request);
    }

    // requests sent before an agent is set are queued until setAgent
    private static void enqueue(Request request) {
        if (agent == null) {
            try {
                lock.lock();
                if (agent == null) {
                    pendingRequests.add(request);
                }
            } finally {
                lock.unlock();
            }
        } else {
            agent.sendRequest(request);
        }
    }

    public static void tokenChanged(String tpl, Reply<Response2> reply) {
        if (agent != null) {
            agent.changeToken(tpl, reply);
        }
    }

    public static void subscribe(String uri, Receive<Request, Response2> receiver) {
        RequestRouter.register(uri, receiver);
    }

    static List<NetworkListener> networkListeners = new ArrayList<NetworkListener>();

    public static void addNetworkListener(NetworkListener listener) {
        // Listeners added before an agent exists are kept and attached in setAgent.
        if (agent == null) {
            networkListeners.add( listener);
        } else {
            agent.addNetworkListener(listener);
        }
    }

    public static void logout() {
        if (agent != null) {
            agent.logout();
        }
    }

    public static void disConnect() {
        if (agent != null) {
            agent.disconnect();
        }
    }

    public static void refreshCacheHeaders() {
        if (agent != null) {
            agent.refreshCacheHeader();
        }
    }

    public static void refreshAladdinCaches() {
        if (agent != null) {
            agent.refreshCache();
        }
    }

    public static void setAgent(Agent newAgent) {
        try {
            lock.lock();
            agent = newAgent;
            // Queued requests go out in the order they were added, and the queue is then emptied;
            // the listener list is kept, so a later setAgent attaches those listeners to the new
            // agent too.
            if (!pendingRequests.isEmpty()) {
                for (Request request : pendingRequests) {
                    newAgent.sendRequest(request);
                }
                pendingRequests.clear();
            }
            if (!networkListeners.isEmpty()) {
                for (NetworkListener listener : networkListeners) {
                    newAgent.addNetworkListener(listener);
                }
            }
        } finally {
            lock.unlock();
        }
    }


    public static void onRemoteMessage(Message2 message) {
        // One message can expand into several bundles, and each is sent as a separate MESSAGE
        // action.
        for (Bundle bundle : PacketConverter.toBundles(message)) {
            LWP.send(Action.MESSAGE, bundle);
        }
    }

    public static void send(Action action, Bundle data) {
        // Outside processor mode this does nothing; otherwise the action name becomes the intent
        // action and the bundle becomes its extras.
        if (remote) {
            Intent intent = new Intent(context, receiveService);
            intent.setAction(action.name());
            if (data != null) {
                intent.putExtras(data);
            }
            context.startService(intent);
        }
    }

    public enum Action {
        MESSAGE,
        TOKEN_REQUIRED,
        TOKEN_INVALID,
        UNKNOWN;

        public static Action of(String value) {
            // Null and unrecognized names map to UNKNOWN instead of throwing.
            if (value == null) {
                return UNKNOWN;
            }
            try {
                return valueOf(value);
            } catch (IllegalArgumentException e) {
                return UNKNOWN;
            }
        }
    }
}
