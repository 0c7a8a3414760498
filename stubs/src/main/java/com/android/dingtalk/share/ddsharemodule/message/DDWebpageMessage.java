// Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage: the web page of a DingTalk share message.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDWebpageMessage implements DDMediaMessage.IMediaObject {
    public String mUrl;
}
