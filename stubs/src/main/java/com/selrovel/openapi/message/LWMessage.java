// Stand-in for the share SDK's message (com.selrovel.openapi.message.LWMessage): its kind and the fields of a text, image or component share.
package com.selrovel.openapi.message;

import android.graphics.Bitmap;

public class LWMessage implements IILWMessage {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_COMPONENT = 3;

    public int type;
    public String appKey;
    public String activity;
    public String shareType;
    public String title;
    public String text;
    public String chat;
    public String linkUrl;
    public String imageUrl;
    public String imageThumbPath;
    public Bitmap imageThumbBmp;
    public String source;

    public String getMessageLinkUrl() {
        return linkUrl;
    }

    public void isMessageText() {
        type = TYPE_TEXT;
    }

    public void isMessageImage() {
        type = TYPE_IMAGE;
    }

    public void isMessageComponent() {
        type = TYPE_COMPONENT;
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setMessageActiviy(String activity) {
        this.activity = activity;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setMessageTitle(String title) {
        this.title = title;
    }

    public void setMessageText(String text) {
        this.text = text;
    }

    public void setMessageChat(String chat) {
        this.chat = chat;
    }

    public void setMessageLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMessageImageURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessageImageThumbPath(String imageThumbPath) {
        this.imageThumbPath = imageThumbPath;
    }

    public void setMessageImageThumbBMP(Bitmap imageThumbBmp) {
        this.imageThumbBmp = imageThumbBmp;
    }

    public void setMesssageSource(String source) {
        this.source = source;
    }
}
