package com.taobao.ju.android.order.support;

import android.content.Context;
import android.os.Bundle;

/**
 * The order detail's page information that the action bar's menu hands to its web pages ("H5Data"):
 * the page and the order shown.
 */
public class PageInfoHelper {

    public static Bundle getZzbDetailBundle(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", "OrderDetail");
        bundle.putString("bizOrderId", orderId);
        return bundle;
    }
}
