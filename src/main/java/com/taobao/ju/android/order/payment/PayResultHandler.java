/*
 * Payment callback that, on the pay-success action, broadcasts an order refresh through
 * OrderActions. The pay-failed action and any other action are ignored.
 */
package com.taobao.ju.android.order.payment;

import android.app.Activity;
import android.content.Intent;

import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.ju.android.utils.MiniPayUtil;

final class PayResultHandler implements MiniPayUtil.PayCallback {

    final Activity activity;
    final IOrderListener listener;

    PayResultHandler(Activity activity, IOrderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handlePayResult(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.alipay.android.app.pay.ACTION_PAY_SUCCESS".equals(action)) {
                // The listener is never called here; it only has to be non-null, along with the
                // activity, for the broadcast to be sent.
                if (activity != null && listener != null) {
                    // 通知 order refresh
                    OrderActions.sendOrderRefreshBroadcast(activity);
                }

            } else if ("com.alipay.android.app.pay.ACTION_PAY_FAILED".equals(action)) {

            }
        }
    }

}
