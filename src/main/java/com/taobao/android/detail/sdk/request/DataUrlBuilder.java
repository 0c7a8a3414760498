/*
 * Builds a URL string from a base path, followed by query parameters that each subclass appends in
 * addQueryParameter.
 */
package com.taobao.android.detail.sdk.request;

import android.net.Uri;

public abstract class DataUrlBuilder {

    public String getDataUrl(String base) {
        Uri.Builder builder = new Uri.Builder().encodedPath(base);
        addQueryParameter(builder);
        return builder.build().toString();
    }

    public abstract void addQueryParameter(Uri.Builder builder);
}
