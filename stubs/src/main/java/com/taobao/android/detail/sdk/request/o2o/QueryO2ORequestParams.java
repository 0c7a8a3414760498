// Stand-in for the detail SDK's QueryO2ORequestParams (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.o2o;

public class QueryO2ORequestParams {
}
