/*
 * Handler for an incoming request that answers asynchronously through the given callback;
 * LWP.subscribe registers one per URI.
 */
package com.selrovel.protocol.android;

import com.selrovel.protocol.lang.Callback;

public interface Receive<Req, Res> {
    void apply(Req request, Callback<Res> callback);
}
