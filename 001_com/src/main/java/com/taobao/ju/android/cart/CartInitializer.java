package com.taobao.ju.android.cart;

import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.taobao.ju.android.cart.provider.NavigatorProvider;

/**
 * Sets up the cart kit for the app: its navigation goes through the app's navigator. Safe to call more than once.
 */
public class CartInitializer {

    public static synchronized void init() {
        if (!(NaviRouter.sNavigator instanceof NavigatorProvider)) {
            NaviRouter.register(new NavigatorProvider());
        }
    }
}
