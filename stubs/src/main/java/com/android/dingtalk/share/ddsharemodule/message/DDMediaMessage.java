// Stand-in for com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage: a DingTalk share message.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDMediaMessage {

    public interface IMediaObject {
    }

    public String mTitle;
    public String mContent;
    public String mThumbUrl;
    public IMediaObject mMediaObject;
}
