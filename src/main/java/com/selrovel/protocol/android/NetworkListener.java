/*
 * Callbacks for connection lifecycle events and for per-request timing, reported with the sent and
 * completed values and the request URI.
 */
package com.selrovel.protocol.android;

public interface NetworkListener {
    void onRequest(long sent, long completed, String uri);
    void onConnected();
    void onConnectFailed(Exception e);
    void onDisconnected(Exception e);
    void onNetworkUnavailable();
}
