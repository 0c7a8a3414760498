// Stand-in for the cart kit's shop subscriber (com.alibaba.android.cart.kit.event.subscriber.GotoShopSubscriber): opens
// the shop's url.
package com.alibaba.android.cart.kit.event.subscriber;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public class GotoShopSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        if (event.getParam() instanceof ShopComponent && ((ShopComponent) event.getParam()).getUrl() != null) {
            NaviRouter.openUrl(event.getContext(), ((ShopComponent) event.getParam()).getUrl(), null);
            return EventResult.SUCCESS;
        }
        return EventResult.FAILURE;
    }
}
