/*
 * Event 20036 that tells handlers which GallerySourceType to use; the type is set in the
 * constructor and read from the public field, because getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.video.GallerySourceType;
import com.taobao.android.trade.event.Event;

public class GallerySourceEvent implements Event {

    public GallerySourceType sourceType;

    public GallerySourceEvent(GallerySourceType type) {
        this.sourceType = type;
    }

    @Override
    public int getEventId() {
        return 20036;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
