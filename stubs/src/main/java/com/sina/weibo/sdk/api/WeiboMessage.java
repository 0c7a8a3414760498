// Stand-in for com.sina.weibo.sdk.api.WeiboMessage: a single-media Weibo share message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public MediaObject mediaObject;
}
