/*
 * Event that carries a GalleryDTO, stored in a public field and returned unchanged as the event
 * parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.trade.event.Event;

/**
 * 弹出图例事件
 *
 */
public class PopPicGalleryEvent implements Event {
    public PopPicGalleryEvent(GalleryDTO galleryDTO) {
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

    public GalleryDTO galleryDTO;
}
