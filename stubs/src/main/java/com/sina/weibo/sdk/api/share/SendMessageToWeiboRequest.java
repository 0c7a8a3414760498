// Stand-in for com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest: a share request with one message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest {
    public String transaction;
    public WeiboMessage message;
}
