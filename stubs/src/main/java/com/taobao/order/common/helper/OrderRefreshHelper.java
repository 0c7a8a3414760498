// Stand-in for the order SDK's refresh helper (not in the tree): asks the open order screens to reload, through the
// local broadcasts they listen for (the list: action_order_list_refresh).
package com.taobao.order.common.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class OrderRefreshHelper {

    public static final String ACTION_ORDER_LIST_REFRESH = "action_order_list_refresh";
    public static final String ACTION_ORDER_DETAIL_REFRESH = "action_order_detail_refresh";

    /** The order lists reload; {@code closeDetail} is passed on for a detail screen that closes on it. */
    public static void refreshOrderList(Context context, boolean closeDetail) {
        send(context, new Intent(ACTION_ORDER_LIST_REFRESH).putExtra("key_order_list_need_refresh", true)
                .putExtra("orderListNeedRefresh", true).putExtra("closeDetail", closeDetail));
    }

    public static void refreshOrderDetail(Context context, boolean closeDetail) {
        send(context, new Intent(ACTION_ORDER_DETAIL_REFRESH).putExtra("orderDetailNeedRefresh", true)
                .putExtra("closeDetail", closeDetail));
    }

    public static void refreshOrderList(Context context) {
        refreshOrderList(context, false);
    }

    public static void refreshOrderDetail(Context context) {
        refreshOrderDetail(context, false);
    }

    /** After an operation: the open order lists and details reload. */
    public static void sendRefreshBroadcast(Context context) {
        refreshOrderList(context, false);
        refreshOrderDetail(context, false);
    }

    /** The profile's order badges count again (they reload with the order lists' broadcast). */
    public static void refreshMyTaoBao(Context context) {
        refreshOrderList(context, false);
    }

    private static void send(Context context, Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
