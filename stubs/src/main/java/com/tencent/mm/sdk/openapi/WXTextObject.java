// Stand-in for com.tencent.mm.sdk.openapi.WXTextObject: the text of a WeChat share message.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.MediaObject {
    public String text;
}
