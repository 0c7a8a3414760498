// Stand-in for com.tencent.mm.sdk.openapi.WXMediaMessage: a WeChat share message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public interface MediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public MediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
