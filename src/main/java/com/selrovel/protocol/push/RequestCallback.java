/*
 * Sends a dispatched request's response back to where it came from. Requests marked with the
 * REMOTE attribute go through RequestRouter's remote agent, and all others go to the request's own
 * reply.
 */
package com.selrovel.protocol.push;

import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.taobao.verify.Verifier;

final class RequestCallback implements Callback<Response2> {
    final Request request;

    RequestCallback(Request request) {
        this.request = request;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void apply(Response2 response) {
        this.handleResponse(response);
    }

    public void handleResponse(Response2 response) {

        // remoteAgent is static and must be set through RequestRouter.setRemoteAgent before any
        // remote request is answered.
        if (request.booleanAttr(Attributes.REMOTE, false))
            RequestRouter.remoteAgent.sendMessage(response);
        else {
            // Only codes of 200 or above reach the local reply, and lower codes are dropped.
            // Unboxing throws NullPointerException if startLine returns null.
            Integer startCode = response.startLine();
            if (startCode >= 200) {
                request.getReply().on(response);
            }
        }
    }

}
