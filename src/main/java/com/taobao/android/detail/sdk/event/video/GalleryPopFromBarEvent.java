/*
 * Field-less event with ID 28012 for a gallery pop triggered from the action bar; getParam returns
 * null.
 */
package com.taobao.android.detail.sdk.event.video;

import com.taobao.android.trade.event.Event;

/**
 * 从actionBar触发的gallery弹出事件
 */
public class GalleryPopFromBarEvent implements Event {

    @Override
    public int getEventId() {
        return 28012;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
