/*
 * Open-entry event with id 29903. It can hold a NodeBundle and exposes the link of the entrance
 * stored in that bundle under ResourceNode.MAP_KEY_CHIMA.
 */
package com.taobao.android.detail.sdk.event.sku;

import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

public class OpenSizingChartEvent extends BaseOpenEntryEvent {

    NodeBundle mNodeBundle;

    public OpenSizingChartEvent() {
    }

    public OpenSizingChartEvent(NodeBundle mNodeBundle) {
        this.mNodeBundle = mNodeBundle;
    }

    /**
     * Reads the MAP_KEY_CHIMA entry twice, once to check it and once to read it. A null bundle,
     * resource node, entrance map or entry gives an empty string, but an entry whose link is null
     * returns null.
     */
    public String getChiMaLink(){
        if(mNodeBundle!=null && mNodeBundle.resourceNode!=null && mNodeBundle.resourceNode.entrances!=null && mNodeBundle.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA)!=null){
            return mNodeBundle.resourceNode.entrances.get(ResourceNode.MAP_KEY_CHIMA).link;
        }
        return "";
    }
    
    @Override
    public int getEventId() {
        return 29903;
    }
}
