// Stand-in for the order SDK's receiver helper of the order search (not in the tree): a page hears the SDK's
// "orderRefresh" broadcasts (the search history's changes are sent under it).
package com.taobao.order.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverHelper {

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("orderRefresh");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
