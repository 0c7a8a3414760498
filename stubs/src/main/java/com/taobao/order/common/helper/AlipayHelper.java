// Stand-in for the order SDK's cashier helper (not in the tree): asks the cashier to preload, which the pay stand-in
// has no need of.
package com.taobao.order.common.helper;

import android.content.Context;

public class AlipayHelper {

    public static void sendAlipayPreloadBroadcast(Context context) {
    }
}
