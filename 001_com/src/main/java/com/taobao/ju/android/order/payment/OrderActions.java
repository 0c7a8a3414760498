package com.taobao.ju.android.order.payment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.sdk.Global;

/**
 * Tells the order screens that the orders changed: the local broadcast that their lists listen to
 * ("action_order_list_refresh"), marked as needing a refresh.
 */
public class OrderActions {

    public static void sendOrderRefreshBroadcast(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("action_order_list_refresh");
        intent.putExtra("key_order_list_need_refresh", true);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** After a rating page closes: the order lists reload. */
    public static void refrshOrderPage() {
        sendOrderRefreshBroadcast(Global.getApplication());
    }
}
