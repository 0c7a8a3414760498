/*
 * Names the server timestamp call, accepting any version through the wildcard.
 */
package com.taobao.ju.android.common.model.common.servertime;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.common.getTimestamp";
    public String VERSION = "*";
}
