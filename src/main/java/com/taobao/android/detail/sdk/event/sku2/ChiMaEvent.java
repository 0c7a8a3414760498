/*
 * Event with id 29903 that holds a node bundle and reads the size-chart link from its resource
 * entrances.
 */
package com.taobao.android.detail.sdk.event.sku2;

import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 获取尺码
 */
public class ChiMaEvent extends BaseEvent{
    NodeBundle node;

    /**
     * With no node, getChiMaLink returns an empty string.
     */
    public ChiMaEvent() {

    }

    public ChiMaEvent(NodeBundle node) {
        this.node = node;
    }

    @Override
    public int getEventId() {
        return 29903;
    }

    public String getChiMaLink() {
        // Each link in the chain is null-checked, so a missing node, resource node, entrances map
        // or size-chart entry yields "", while an entry whose link is null still returns null.
        return node!=null && node.resourceNode!=null && node.resourceNode.entrances!=null && node.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA)!=null ?
                node.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA).link :
                "";
    }
}
