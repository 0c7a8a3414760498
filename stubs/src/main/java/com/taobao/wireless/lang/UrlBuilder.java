// Stand-in for the wireless lang library's UrlBuilder (outside code that nobody holds): appends query parameters to a url.
package com.taobao.wireless.lang;

import android.net.Uri;

public class UrlBuilder {
    private final StringBuilder url;

    public UrlBuilder(String url) {
        this.url = new StringBuilder(url == null ? "" : url);
    }

    /** Adds name=value (encoded) after "?" or "&". */
    public UrlBuilder appendQuery(String name, String value) {
        if (name == null || name.isEmpty()) {
            return this;
        }
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(name)).append('=').append(value == null ? "" : Uri.encode(value));
        return this;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
