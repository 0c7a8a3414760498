// Stand-in for the detail SDK's OpenShopPromotionEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

import java.util.List;

public class OpenShopPromotionEvent implements Event {
    public List<?> shopPromotionList;
    public String title;

    public OpenShopPromotionEvent() {
    }

    public OpenShopPromotionEvent(List<?> shopPromotionList) {
        this.shopPromotionList = shopPromotionList;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getEventId() {
        return 20022;
    }

    @Override
    public Object getParam() {
        return shopPromotionList;
    }
}
