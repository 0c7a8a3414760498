/*
 * ServerConfig wrapper that passes every query and callback to the wrapped config unchanged. The
 * exceptions are tokenRequired and tokenInvalid, which also broadcast the matching LWP action,
 * with no data, after the delegate has handled them.
 */
package com.selrovel.protocol.android;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class ExtensionWrap extends ServerConfig {

    ServerConfig delegate;

    public ExtensionWrap(ServerConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> noAuthUris() {
        return delegate.noAuthUris();
    }

    @Override
    public URI fixedServerURI() {
        return delegate.fixedServerURI();
    }

    @Override
    public URI defaultServerURI() {
        return delegate.defaultServerURI();
    }

    @Override
    public Map<String, byte[]> pubkeys() {
        return delegate.pubkeys();
    }

    @Override
    public String vhost() {
        return delegate.vhost();
    }

    @Override
    public Map<String, String> cacheHeaders() {
        return delegate.cacheHeaders();
    }

    @Override
    public String authUri() {
        return delegate.authUri();
    }

    @Override
    public Map<String, String> authHeaders() {
        return delegate.authHeaders();
    }

    @Override
    public void tokenRequired() {
        delegate.tokenRequired();
        // LWP.send only delivers in processor mode, so in other setups this adds nothing to the
        // delegate's behaviour.
        LWP.send(LWP.Action.TOKEN_REQUIRED, null);
    }

    @Override
    public void tokenInvalid() {
        delegate.tokenInvalid();
        LWP.send(LWP.Action.TOKEN_INVALID, null);
    }

    @Override
    public void tokenAuthResult(TokenListener.AuthResult authResult) {
        // Auth results are only passed on, never broadcast.
        delegate.tokenAuthResult(authResult);
    }

    @Override
    public Map<String, Integer> noAckRpcUri() {
        return delegate.noAckRpcUri();
    }

    @Override
    public Map<Integer, String> noAckPushUri() {
        return delegate.noAckPushUri();
    }
}
