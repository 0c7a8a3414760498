/*
 * Signals a tap on the bottom bar's buy-now button under EVENT_ID_BOTTOM_BAR_BUY_CLICKED; it holds
 * no data, so getParam returns null.
 */
package com.taobao.android.detail.sdk.event.action;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.trade.event.Event;

/**
 * 底部bar的立即购买事件
 */
public class BottomBarBuyEvent implements Event {

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_BOTTOM_BAR_BUY_CLICKED;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
