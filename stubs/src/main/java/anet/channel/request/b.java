// Stand-in for anet's request (anet.channel.request.b, a short name): a url with its headers; newBuilder() copies it
// for a changed url.
package anet.channel.request;

import java.util.Map;

public class b {
    private final String url;
    private final Map<String, String> headers;

    public b(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrlString() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        private String url;
        private final Map<String, String> headers;

        Builder(b from) {
            url = from.url;
            headers = from.headers;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public b build() {
            return new b(url, headers);
        }
    }
}
