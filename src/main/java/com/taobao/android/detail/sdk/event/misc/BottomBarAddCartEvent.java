/*
 * Parameterless event for the bottom-bar add-to-cart click. It always reports id 20604 and a null
 * param, so handlers can react only to the click itself.
 */
package com.taobao.android.detail.sdk.event.misc;

import static com.taobao.android.detail.sdk.event.DetailEventIds.EVENT_ID_BOTTOM_BAR_ADDCART_CLICKED;

import com.taobao.android.trade.event.Event;

/**
 * 购物车按钮点击事件
 */
public class BottomBarAddCartEvent implements Event {

    
    @Override
    public int getEventId() {
        return EVENT_ID_BOTTOM_BAR_ADDCART_CLICKED;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
