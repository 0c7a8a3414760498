/*
 * Reply for a request handled on this side. When the response arrives, it is queued on the owner's
 * masterQueue only if the request's NO_ACK attribute is explicitly false, and the request and
 * response start lines are logged either way.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;

class PushReply implements Reply {

    final ConnectionManager owner;
    final Request request;

    PushReply(ConnectionManager owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void on(Object result) {
        handleResponse((Response2) result);
    }

    public void handleResponse(Response2 response2) {
        // 是否需要回包
        Boolean noAck = request.attr(Attributes.NO_ACK).get();
        // A missing attribute (null) counts the same as true, so the response is not queued.
        if (noAck != null && !noAck) {
            owner.masterQueue.add(response2);
        }
        owner.logger.info("[Push] callback %s %s %s", request.startLine(), request.getId(), response2.startLine());
    }
}
