// Stand-in for the detail SDK's ShowSkuEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.sku;

import android.graphics.drawable.Drawable;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.Event;

public class ShowSkuEvent implements Event {
    public Drawable buyBtnBg;
    public Drawable cartBtnBg;
    public Drawable confirmBtnBg;
    public SkuBottomBarStyleDTO skuBottomBarStyleDTO;
    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
