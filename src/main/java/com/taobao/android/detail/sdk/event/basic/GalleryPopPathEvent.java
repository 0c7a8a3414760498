/*
 * Asks for the gallery to pop up for a given source type; the source travels in the public
 * sourceType field, while getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.video.GallerySourceType;
import com.taobao.android.trade.event.Event;

public class GalleryPopPathEvent implements Event {

    /**
     * 相册的数据来源类型
     */
    public GallerySourceType sourceType;

    /**
     * Stores the argument as given, including null.
     */
    public GalleryPopPathEvent(GallerySourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_POP_MULTI_MEDIA_BY_GALLERY_INSTANCE;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
