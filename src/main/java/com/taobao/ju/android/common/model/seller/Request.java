/*
 * Request model for the isSeller call, holding only its API name and version.
 */
package com.taobao.ju.android.common.model.seller;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.taobao.juSeller.isSeller";
    public String VERSION = "1.0";
}
