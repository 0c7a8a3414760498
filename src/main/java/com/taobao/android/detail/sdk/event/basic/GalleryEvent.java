/*
 * Wraps a GalleryParams in an Event with id 20014; getParam returns whatever galleryDTO holds when
 * called, since the field is public and can be reassigned.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.trade.event.Event;

public class GalleryEvent implements Event {
    public GalleryParams galleryDTO;

    public GalleryEvent(GalleryParams galleryDTO) {
        this.galleryDTO = galleryDTO;
    }

    @Override
    public int getEventId() {
        return 20014;
    }

    @Override
    public Object getParam() {
        return galleryDTO;
    }
}
