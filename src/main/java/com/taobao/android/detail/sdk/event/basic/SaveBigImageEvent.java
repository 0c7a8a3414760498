/*
 * Event that carries the image view to save in its public ivPic field; getParam returns null, so
 * handlers read the field directly.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.event.Event;

public class SaveBigImageEvent implements Event {
    public SaveBigImageEvent(AliImageView ivPic) {
        this.ivPic = ivPic;
    }

    public AliImageView ivPic;

    @Override
    public int getEventId() {
        return 20024;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
