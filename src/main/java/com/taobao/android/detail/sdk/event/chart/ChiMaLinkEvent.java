/*
 * Exposes the link of the chima entrance found in a DetailNodeBundle's resource node, under event
 * id 29903.
 */
package com.taobao.android.detail.sdk.event.chart;

import com.taobao.android.detail.sdk.event.base.BaseDetailEvent;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

/**
 * 显示尺码助手事件
 *
 */

public class ChiMaLinkEvent extends BaseDetailEvent {
    DetailNodeBundle detailNode;

    /**
     * Leaves detailNode null, so getChiMaLink returns an empty string.
     */
    public ChiMaLinkEvent() {
    }

    public ChiMaLinkEvent(DetailNodeBundle detailNode) {
        this.detailNode = detailNode;
    }

    /**
     * Walks detailNode, resourceNode, entrances and the MAP_KEY_CHIMA entry, returning "" if any
     * step is null; the entry's link is returned as is and may itself be null.
     */
    public String getChiMaLink() {
        if (detailNode != null && detailNode.resourceNode != null &&
                detailNode.resourceNode.entrances != null &&
                detailNode.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA) != null) {

            return detailNode.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA).link;
        } else {
            return "";
        }
    }

    @Override
    public int getEventId() {
        return 29903;
    }
}
