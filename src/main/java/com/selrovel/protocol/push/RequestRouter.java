/*
 * Static registry that maps regular expressions to receivers. dispatch tests the request url
 * against every pattern and calls each receiver that fully matches, all with one shared
 * RequestCallback. When nothing matches and LWP.remote is false, it replies BAD_REQUEST locally.
 */
package com.selrovel.protocol.push;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.android.agent.RemoteAgent;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * received data, data distribute
 * 
 */
public class RequestRouter {
    /**
     * Keyed by Pattern, which uses identity equality, so registering the same regex twice keeps
     * both entries. HashMap gives no fixed order for calling matching receivers.
     */
    private static Map<Pattern, Receive<Request, Response2>> receivers = new HashMap<Pattern, Receive<Request, Response2>>();

    public RequestRouter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void register(String regex, Receive<Request, Response2> receive) {
        receivers.put(Pattern.compile(regex), receive);
    }

    static RemoteAgent remoteAgent;

    public static void setRemoteAgent(RemoteAgent remoteAgent) {
        RequestRouter.remoteAgent = remoteAgent;
    }

    public static void clear() {
        receivers.clear();
    }

    public static boolean dispatch(Request request) {
        boolean matched = false;
        String url = request.url();

        Callback<Response2> callback = new RequestCallback(request);

        for (Pattern pattern : receivers.keySet()) {
            // matches needs the whole url to match, so the pattern "/a" does not match "/a/b".
            if (pattern.matcher(url).matches()) {
                // Every matching receiver runs, not just the first one.
                receivers.get(pattern).apply(request, callback);
                matched = true;
            }
        }

        if (!matched && !LWP.remote) {
            callback.apply(Response2.response(request, Constants.Status.BAD_REQUEST).build());
        }

        // Returns true when a receiver took the request, or when BAD_REQUEST was sent locally. It
        // returns false only when nothing matched while LWP.remote is true, and then no response
        // is sent.
        return matched || !LWP.remote;
    }

}
