// Stand-in for the detail SDK's DescRequestParam (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.request.desc;

public class DescRequestParam {
    public String moduleDescParams;
}
