/*
 * Reply that discards whatever result it receives, for requests whose response needs no handling.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.android.Reply;

class NoOpReply implements Reply {

    final ConnectionManager owner;

    NoOpReply(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void on(Object result) {
        // no op
    }
}
