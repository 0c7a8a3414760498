package com.taobao.ju.android.order.page;

import android.content.Context;
import android.os.Bundle;

/**
 * The order list's page information that the action bar's menu hands to its web pages ("H5Data").
 */
public class OrderPageArgs {

    public static Bundle getZzbListBundle(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", "OrderList");
        return bundle;
    }
}
