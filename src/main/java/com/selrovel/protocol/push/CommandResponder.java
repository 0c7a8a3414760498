/*
 * Callback that turns a command's String result into an OK Response2 for the original request and
 * passes it to that request's response callback.
 */
package com.selrovel.protocol.push;

import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.taobao.verify.Verifier;

class CommandResponder implements Callback<String> {
    final CommandHandler handler;
    final Request request;
    final Callback<Response2> callback;

    CommandResponder(CommandHandler handler, Request request, Callback<Response2> callback) {
        this.handler = handler;
        this.request = request;
        this.callback = callback;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void apply(String result) {
        sendResponse(result);
    }

    public void sendResponse(String result) {
        Response2 response = Response2.response(request, Constants.Status.OK).build();
        // getBytes uses the platform default charset, and a null result throws
        // NullPointerException before any response is sent.
        response.payload(result.getBytes());
        callback.apply(response);
    }
}
