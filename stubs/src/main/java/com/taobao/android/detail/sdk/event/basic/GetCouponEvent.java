// Stand-in for the detail SDK's GetCouponEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

public class GetCouponEvent implements Event {
    public String title;
    
    public String getTitle() {
        return title;
    }
    public String itemId;
    public String sellerId;
    public String shopId;
    public String url;
    @Override
    public int getEventId() {
        return 20020;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
