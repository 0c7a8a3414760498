/*
 * Builds a URL string from an already-encoded path plus the query parameters each subclass appends
 * to the builder.
 */
package com.taobao.android.detail.sdk.request;

import android.net.Uri;

public abstract class HttpRequestParams {
    public abstract void addQueryParameter(Uri.Builder builder);

    public String getDataUrl(String url) {
        Uri.Builder builder = new Uri.Builder().encodedPath(url);
        addQueryParameter(builder);
        return builder.build().toString();
    }
}
