// Stand-in for the detail SDK's BaseUrlParams (outside code that nobody holds): parameters sent in a plain http request's query.
package com.taobao.android.detail.sdk.request;

import android.net.Uri;

public abstract class BaseUrlParams {

    /** Adds this request's parameters to the url's query. */
    public abstract void addQueryParameter(Uri.Builder builder);

    public String getDataUrl(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        addQueryParameter(builder);
        return builder.build().toString();
    }
}
