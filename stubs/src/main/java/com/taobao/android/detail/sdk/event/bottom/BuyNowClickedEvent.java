// Stand-in for the detail SDK's BuyNowClickedEvent (outside code that nobody holds): the bottom bar's buy-now click, the held BottomBarBuyEvent (20605) under its other name.
package com.taobao.android.detail.sdk.event.bottom;

import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;

public class BuyNowClickedEvent extends BottomBarBuyEvent {
}
