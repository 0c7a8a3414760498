// Stand-in for the detail SDK's QueryO2OData (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.o2o;

public class QueryO2OData {
}
