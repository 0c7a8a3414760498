// Stand-in for the detail SDK's QueryO2OData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.o2o;

import com.alibaba.fastjson.JSONObject;
public class QueryO2OData {
    public JSONObject model;
}
