/*
 * Captures the item id from a NodeBundle's item node under event id 29914 and returns it from
 * getParam; a null bundle or item node leaves the id null.
 */
package com.taobao.android.detail.sdk.event.item;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.trade.event.Event;

/**
 * 用来通知itemId
 */
public class ItemIdEvent implements Event {

    private String itemId;

    public ItemIdEvent(NodeBundle bundle) {
        if (bundle != null && bundle.itemNode != null) {
            itemId = bundle.itemNode.itemId;
        }
    }

    @Override
    public int getEventId() {
        return 29914;
    }

    @Override
    public Object getParam() {
        return itemId;
    }
}
