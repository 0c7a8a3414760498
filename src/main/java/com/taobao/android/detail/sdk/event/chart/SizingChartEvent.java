/*
 * Supplies a fixed title and the sizing chart URL taken from the hkNode of a DetailNodeBundle's
 * vertical node, under event id 20801.
 */
package com.taobao.android.detail.sdk.event.chart;

import com.taobao.android.detail.sdk.event.base.BaseDetailEvent;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;

/**
 * 显示国际尺码对照表指令
 *
 */

public class SizingChartEvent extends BaseDetailEvent {
    DetailNodeBundle detailNode;

    public SizingChartEvent() {
    }

    public SizingChartEvent(DetailNodeBundle detailNode) {
        this.detailNode = detailNode;
    }

    public String getTitle(){
        return "国际尺码对照表";
    }

    @Override
    public int getEventId() {
        return 20801;
    }

    /**
     * Returns "" when detailNode, verticalNode or hkNode is null, which is always the case after
     * the no-argument constructor; otherwise returns sizingChartUrl as stored, which may be null.
     */
    public String getSizingChartUrl() {
        if (detailNode != null && detailNode.verticalNode != null &&
                detailNode.verticalNode.hkNode != null) {
            return detailNode.verticalNode.hkNode.sizingChartUrl;
        } else {
            return "";
        }
    }
}
