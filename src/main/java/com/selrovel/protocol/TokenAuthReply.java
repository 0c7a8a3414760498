/*
 * Handles the response to a token authentication request on a connection. It stores any
 * server-assigned id, logs it with the client's real IP and the host, and ends the auth timing. It
 * then maps the status to one outcome: connection success, an invalid token, a delayed retry of
 * the same task, or a server error. The finally block passes the response on to the task's own
 * reply when notifyCallers is set.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.android.TokenListener;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.log.LogWriter;

class TokenAuthReply implements Reply {
    final ConnectionManager.ConnectionAuthTask target;
    final boolean notifyCallers;

    TokenAuthReply(ConnectionManager.ConnectionAuthTask target, boolean notifyCallers) {
        this.target = target;
        this.notifyCallers = notifyCallers;
    }

    @Override
    public void on(Object result) {
        handleResponse((Response2) result);
    }

    public void handleResponse(Response2 response2) {
        Response2 response =  response2;
        try {
            // A reg-uid header overwrites both serverHost and _UID and is stored through ByteCodec
            // under its key.
            if (response.contains("reg-uid")) {
                LWPConfig.serverHost = response.header("reg-uid");
                LWPConfig._UID = LWPConfig.serverHost;
                ByteCodec.put("l_u", LWPConfig.serverHost);
            }

            LogWriter.logTagged(LWPConfig.serverHost, response.header("real-ip"),
                    target.connection.getUri().getHost());

            target.connection.stats.authTiming.end();

            // Statuses are compared by identity with the Constants values; UNAUTHORIZED calls only
            // tokenInvalid and reports no auth result.
            if (response.status() == Constants.Status.OK) {
                target.owner.onConnectSuccess(target.connection);
                target.owner.config.tokenAuthResult(TokenListener.AuthResult.OK);
            } else if (response.status() == Constants.Status.UNAUTHORIZED) {
                target.owner.config.tokenInvalid();
            } else if (response.status() == Constants.Status.TRY_LATER) {
                // retry later with a growing delay, then give up
                if (target.delay <= 30000) {
                    target.delay += 10000;
                    target.owner.scheduler.execute(target);
                    return;
                }

                target.owner.config.tokenAuthResult(TokenListener.AuthResult.SERVER_ERROR);
            } else {
                target.owner.config.tokenAuthResult(TokenListener.AuthResult.SERVER_ERROR);
            }
        } finally {
            // This also runs when the retry branch returns early, so callers receive each
            // TRY_LATER response as well.
            if (target.reply != null && notifyCallers) {
                target.reply.on(response);
            }
        }
    }
}
