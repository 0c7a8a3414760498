// Stand-in for the cart kit's check subscriber (com.alibaba.android.cart.kit.event.subscriber.CheckSubscriber): the
// lines of the event were checked or unchecked already (a shop's check box checks its lines); the page's rows and sums
// are drawn again.
package com.alibaba.android.cart.kit.event.subscriber;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.taobao.android.trade.event.EventResult;

import java.util.List;

public class CheckSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        if (!(event.getParam() instanceof List) || event.getEngine() == null) {
            return EventResult.FAILURE;
        }
        event.getEngine().refresh(BaseCartCore.BODY | BaseCartCore.FOOTER);
        return EventResult.SUCCESS;
    }
}
