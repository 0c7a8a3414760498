// Stand-in for the order SDK's receiver helper (not in the tree): an order screen hears the local refresh broadcasts
// that OrderRefreshHelper sends (list and detail).
package com.taobao.order.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastHelper {

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(OrderRefreshHelper.ACTION_ORDER_LIST_REFRESH);
        filter.addAction(OrderRefreshHelper.ACTION_ORDER_DETAIL_REFRESH);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }
}
