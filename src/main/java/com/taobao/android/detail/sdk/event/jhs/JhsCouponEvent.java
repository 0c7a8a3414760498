/*
 * Event with id 29914 whose payload is the item id, read once from a NodeBundle's item node at
 * construction.
 */
package com.taobao.android.detail.sdk.event.jhs;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.trade.event.Event;

public class JhsCouponEvent implements Event{

    /**
     * A null bundle or a null item node leaves mItemId null, which getParam then returns.
     */
    public JhsCouponEvent(NodeBundle nodeBundle){
        if(nodeBundle != null){
            if(nodeBundle.itemNode != null){
                mItemId = nodeBundle.itemNode.itemId;
            }
        }
    }

    private String mItemId;
    @Override
    public int getEventId() {
        return 29914;
    }

    @Override
    public Object getParam() {
        return mItemId;
    }
}
