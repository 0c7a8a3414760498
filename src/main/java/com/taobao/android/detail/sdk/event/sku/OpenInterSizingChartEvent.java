/*
 * Open-entry event with id 20801 and a fixed title string. It can hold a NodeBundle, and it reads
 * a sizing chart URL from that bundle.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

public class OpenInterSizingChartEvent extends BaseOpenEntryEvent {

    NodeBundle mNodeBundle;
    
    public OpenInterSizingChartEvent() {
    }

    public OpenInterSizingChartEvent(NodeBundle mNodeBundle) {
        this.mNodeBundle = mNodeBundle;
    }

    public String getTitle() {
        return "国际尺码对照表";
    }

    @Override
    public int getEventId() {
        return 20801;
    }
    
    /**
     * Walks the bundle, then the vertical node, then the hk node. If any of them is null,
     * including a bundle left unset by the no-argument constructor, it returns an empty string
     * rather than null.
     */
    public String getSizingChartUrl(){
        if(mNodeBundle!=null && mNodeBundle.verticalNode!=null&& mNodeBundle.verticalNode.hkNode!=null){
            return mNodeBundle.verticalNode.hkNode.sizingChartUrl;
        }
        return "";
    }
}
