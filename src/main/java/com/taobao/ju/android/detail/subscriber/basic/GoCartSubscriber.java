/*
 * Opens the cart page when a cart-click event arrives. It navigates with JuNav to a fixed jhs cart
 * URI and passes one extra keyed by ParamType.PARAM_CART_SHOWBACK.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.GoCartClickedEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 进购物车订阅者
 *
 */
public class GoCartSubscriber implements EventSubscriber<GoCartClickedEvent> {

    ItemDetailActivity mActivity;

    public GoCartSubscriber(ItemDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public EventResult handleEvent(GoCartClickedEvent event) {

        // A null activity yields FAILURE, and no navigation is attempted.
        if (mActivity == null) {
            return DetailEventResult.FAILURE;
        }
        // The map is string-keyed and BundleUtil.convert turns it into the Bundle that withExtras
        // takes. The value is stored as the String "true", not as a Boolean.
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put(ParamType.PARAM_CART_SHOWBACK.name, "true");
        JuNav.from(mActivity).withExtras(BundleUtil.convert(extra)).toUri("jhs://go/ju/cart");
        // Returns SUCCESS once navigation has been requested. None of the event's own fields are
        // read.
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
