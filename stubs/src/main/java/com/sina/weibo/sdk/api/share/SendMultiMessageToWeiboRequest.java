// Stand-in for com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest: a share request with a multi message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
