// Stand-in for the cart kit's navigation entry (com.alibaba.android.cart.kit.protocol.navi.NaviRouter): hands urls and
// pages to the navigator that the host app set.
package com.alibaba.android.cart.kit.protocol.navi;

import android.content.Context;
import android.os.Bundle;

public class NaviRouter {

    public static IACKNavigator sNavigator;

    public static void register(IACKNavigator navigator) {
        sNavigator = navigator;
    }

    public static boolean openUrl(Context context, String url, Bundle extras) {
        return sNavigator != null && sNavigator.openUrl(context, url, extras);
    }

    public static boolean openUrlForResult(Context context, String url, int requestCode, Bundle extras) {
        return sNavigator != null && sNavigator.openUrlForResult(context, url, requestCode, extras);
    }

    public static boolean openPage(Context context, int pageId, Bundle extras) {
        return sNavigator != null && sNavigator.openPage(context, pageId, extras);
    }
}
