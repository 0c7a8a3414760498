/*
 * Carries an AliImageView in a public field under event id 20024; getParam returns null, so
 * receivers take the view from ivPic on the event.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.event.Event;

public class ImageEvent implements Event {
    public AliImageView ivPic;

    public ImageEvent(AliImageView ivPic) {
        this.ivPic = ivPic;
    }

    @Override
    public int getEventId() {
        return 20024;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
