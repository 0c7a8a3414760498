// Stand-in for anetwork's RequestImpl: a url fetch; the timeouts, retries, headers, body and SSL check don't apply to
// the in-process server, which answers by url.
package anetwork.channel.entity;

import java.net.URL;

import anetwork.channel.Request;

public class RequestImpl implements Request {

    private String url;

    public RequestImpl(String url) {
        this.url = url;
    }

    public RequestImpl() {
        this((String) null);
    }

    public RequestImpl(java.net.URI uri) {
        this(uri == null ? null : uri.toString());
    }

    @Override
    public URL getURL() {
        try {
            return new URL(url);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setMethod(String method) {
    }

    @Override
    public void setConnectTimeout(int timeout) {
    }

    @Override
    public void setReadTimeout(int timeout) {
    }

    @Override
    public void setRetryTime(int retryTime) {
    }

    @Override
    public void setFollowRedirects(boolean follow) {
    }

    /** The in-process server reads no header. */
    @Override
    public void addHeader(String name, String value) {
    }

    public void setUrL(URL url) {
        this.url = url == null ? null : url.toString();
    }

    public void setHeaders(java.util.List<anetwork.channel.Header> headers) {
    }

    public void setBodyHandler(anetwork.channel.IBodyHandler bodyHandler) {
    }

    public void setSslCallback(anetwork.channel.ssl.ISslCallback sslCallback) {
    }
}
