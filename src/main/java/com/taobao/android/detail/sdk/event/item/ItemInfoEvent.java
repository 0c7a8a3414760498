/*
 * Event carrying an anchor view, title and item ID in public fields; getParam returns null, so
 * handlers read the fields directly.
 */
package com.taobao.android.detail.sdk.event.item;

import android.view.View;

import com.taobao.android.trade.event.Event;

/**
 * 商品信息弹窗
 */
public class ItemInfoEvent implements Event {
    public View anchor;//item信息所要放置的锚点
    public String title;
    public String itemId;

    @Override
    public int getEventId() {
        return 20202;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
