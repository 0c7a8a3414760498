/*
 * Event 20024 that hands an AliImageView to its handlers through the public ivPic field; getParam
 * returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.event.Event;

public class ImageViewEvent implements Event {

    public AliImageView ivPic;

    public ImageViewEvent(AliImageView ivPic) {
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
