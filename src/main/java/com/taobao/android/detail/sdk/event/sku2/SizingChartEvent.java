/*
 * Event with id 20801 that gives a fixed title and reads the sizing-chart URL from the node
 * bundle's vertical node.
 */
package com.taobao.android.detail.sdk.event.sku2;

import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 获取国际版商品对应的尺码表请求
 */

public class SizingChartEvent extends BaseEvent {
    NodeBundle node;

    public SizingChartEvent() {

    }

    public SizingChartEvent(NodeBundle node) {
        this.node = node;
    }

    public String getTitle(){
        // Constant title, the same for every instance.
        return "国际尺码对照表";
    }
    @Override
    public int getEventId() {
        return 20801;
    }

    public  String getSizingChartUrl() {
        // Returns "" when node, verticalNode or hkNode is missing, but passes a null
        // sizingChartUrl through unchanged.
        return node!=null && node.verticalNode!=null && node.verticalNode.hkNode!=null ? node.verticalNode.hkNode.sizingChartUrl : "";
    }
}
