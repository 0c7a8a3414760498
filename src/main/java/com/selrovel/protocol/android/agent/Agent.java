/*
 * Operations used to drive a connection. LocalAgent runs them in this process through a
 * ConnectionManager, and RemoteAgent runs them in another process through IAidlService. A request
 * carries its own reply, while changeToken takes its reply as an argument.
 */
package com.selrovel.protocol.android.agent;

import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.taobao.verify.Verifier;

public interface Agent {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void sendRequest(Request request);

    void logout();

    void disconnect();

    void changeToken(String token, Reply<Response2> reply);

    void release();

    void addNetworkListener(NetworkListener listener);

    void refreshCacheHeader();

    void refreshCache();
}
