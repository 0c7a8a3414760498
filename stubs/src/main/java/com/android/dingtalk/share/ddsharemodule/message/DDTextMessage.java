// Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDTextMessage: the text of a DingTalk share message.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDTextMessage implements DDMediaMessage.IMediaObject {
    public String mText;
}
