package com.taobao.ju.android.cart;

import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.taobao.ju.android.cart.provider.ImageProvider;
import com.taobao.ju.android.cart.provider.NavigatorProvider;

/**
 * Sets up the cart kit for the app: its navigation goes through the app's navigator, its images through the app's
 * image views. Safe to call more than once.
 */
public class CartInitializer {

    private static boolean sJoined;

    public static synchronized void init() {
        if (!(NaviRouter.sNavigator instanceof NavigatorProvider)) {
            NaviRouter.register(new NavigatorProvider());
        }
        if (!sJoined) {
            com.taobao.tao.purchase.inject.b.join("jucart", ImageProvider.class);
            sJoined = true;
        }
    }
}
