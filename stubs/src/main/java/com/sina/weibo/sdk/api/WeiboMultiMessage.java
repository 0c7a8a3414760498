// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage: a Weibo share message with text, image and web page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MediaObject mediaObject;
}
