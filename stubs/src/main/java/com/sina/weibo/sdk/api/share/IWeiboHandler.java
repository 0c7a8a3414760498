// Stand-in for com.sina.weibo.sdk.api.share.IWeiboHandler: receives the Weibo app's answer to a share.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(Object response);
    }
}
