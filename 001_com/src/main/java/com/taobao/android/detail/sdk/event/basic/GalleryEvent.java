/*
 * Wraps a GalleryParams object in an event with id 20014, and getParam hands back that same object
 * so receivers get the gallery parameters directly.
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
