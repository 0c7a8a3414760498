/*
 * Carries a request's user keys, the keys to fetch, and their JSON payload.
 */
package com.taobao.ju.android.common.miscdata;

import java.util.List;

public class RequestBatch {
    public List<MiscDataKey> userRequestList;
    public List<MiscDataKey> shouldRequestList;
    public String requestJsonString;
}
