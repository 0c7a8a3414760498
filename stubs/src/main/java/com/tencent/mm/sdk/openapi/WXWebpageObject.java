// Stand-in for com.tencent.mm.sdk.openapi.WXWebpageObject: the web page of a WeChat share message.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.MediaObject {
    public String webpageUrl;
}
