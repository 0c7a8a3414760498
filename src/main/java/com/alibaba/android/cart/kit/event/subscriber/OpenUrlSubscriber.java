/*
 * Opens a URL carried by a cart event through the navigation router, but only when the network is
 * available. With no network it shows the network-error toast and reports failure.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.widget.Toast;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.utils.NetworkChecker;
import com.taobao.android.trade.event.EventResult;

public class OpenUrlSubscriber extends AbsEventSubscriber {
    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;

        if (!NetworkChecker.available(event.getContext())) {
            WidgetFactory.showToast(event.getContext(), R.string.ack_msg_network_error,
                    Toast.LENGTH_SHORT);
        } else {
            Object params = event.getParam();
            // Only a String parameter is routed, and it is the only path that returns success; the
            // router gets null as its third argument.
            if(params !=null && params instanceof String) {
                String url = (String)params;
                NaviRouter.openUrl(event.getContext(), url, null);
                eventResult = EventResult.SUCCESS;
            }
        }

        return eventResult;
    }
}
