/*
 * Agent for use in the same process as the connection. It forwards each call directly to the given
 * ConnectionManager, except release, which shuts down the LWPClient singleton.
 */
package com.selrovel.protocol.android.agent;

import com.selrovel.protocol.LWPClient;
import com.selrovel.protocol.ConnectionManager;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.connection.Connection;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.taobao.verify.Verifier;

public class LocalAgent implements Agent {

    private ConnectionManager delegate;

    public LocalAgent(ConnectionManager delegate) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.delegate = delegate;
    }

    @Override
    public void sendRequest(Request request) {
        delegate.send(request);
    }

    @Override
    public void logout() {
        // Logout is carried out by calling start on the manager.
        delegate.start();
    }

    @Override
    public void disconnect() {
        // Reports the shared Connection.destroyCloseException to the manager as the close cause.
        delegate.notifyClosed(Connection.destroyCloseException);
    }

    @Override
    public void changeToken(String token, Reply<Response2> reply) {
        // The reply is passed unchanged to authenticate.
        delegate.authenticate(token, reply);
    }

    @Override
    public void release() {
        LWPClient.getInstance().shutdown();
    }

    @Override
    public void addNetworkListener(NetworkListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public void refreshCacheHeader() {
        // Cache header refresh disconnects the master connection.
        delegate.disconnectMaster();
    }

    @Override
    public void refreshCache() {
		// Cache refresh asks the manager to report its status.
		delegate.reportStatus();
    }
}
