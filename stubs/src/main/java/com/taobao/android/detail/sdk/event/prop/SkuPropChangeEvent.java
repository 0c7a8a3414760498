// Stand-in for the detail SDK's SkuPropChangeEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.prop;

import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.trade.event.Event;

public class SkuPropChangeEvent implements Event {
    public SkuPropValueDTO skuDto;
    @Override
    public int getEventId() {
        return 20906;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
