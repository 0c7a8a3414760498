// Stand-in for the detail SDK's ShopPromotionEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.model.node.ResourceNode;
import java.util.ArrayList;
import com.taobao.android.trade.event.Event;

public class ShopPromotionEvent implements Event {
    public String title;
    
    public String getTitle() {
        return title;
    }
    public ArrayList<ResourceNode.ShopPromotion> shopPromotionList;
    @Override
    public int getEventId() {
        return 20022;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
