/*
 * Response payload of the URL query, holding only the returned url.
 */
package com.taobao.android.detail.sdk.request.isv;

import java.io.Serializable;

public class QueryIsvUrlRequestResult implements Serializable {

    public String url;

}
