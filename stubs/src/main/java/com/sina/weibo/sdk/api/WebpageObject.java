// Stand-in for com.sina.weibo.sdk.api.WebpageObject: the web page of a Weibo share message.
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
