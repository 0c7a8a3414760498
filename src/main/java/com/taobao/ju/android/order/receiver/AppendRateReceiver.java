/*
 * Shows a short toast for broadcasts whose action is "taobao.rate.newAppend": the success text
 * when the "data" extra is non-empty, the failure text when it is an empty string.
 */
package com.taobao.ju.android.order.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

public class AppendRateReceiver extends BroadcastReceiver {
    // 广播接受者的onReceive方法其实是运行在主线程的

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "data" extra ends here with no toast, so only an empty string reaches the
        // failure branch; e.g. data "" gives the failure toast, while no extra at all gives
        // nothing.
        if (intent == null || TextUtils.isEmpty(intent.getAction()) || intent.getStringExtra("data") == null)
            return;
        String action = intent.getAction();
        String data = intent.getStringExtra("data");
        if ("taobao.rate.newAppend".equals(action)) {
            if(!TextUtils.isEmpty(data)) {
                Toast.makeText(context, "追评成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "追评失败，请稍后尝试!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
