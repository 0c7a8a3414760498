// Stand-in for the detail SDK's BaseRequestParams (outside code that nobody holds): the fields shared by the detail requests' parameters.
package com.taobao.android.detail.sdk.request;

public class BaseRequestParams {
    public String detail_v;
}
