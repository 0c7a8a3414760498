// Stand-in for the Alipay SDK's PayTask (payment can't be had): every payment answers unpaid, as the user leaving the cashier.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;

public class PayTask {

    public interface OnPayListener {
        void onPaySuccess(Context context, String resultStatus, String data, String result);

        void onPayFailed(Context context, String resultStatus, String data, String result);
    }

    private final Activity activity;
    private final OnPayListener listener;

    public PayTask(Activity activity, OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Answers on the main thread, with Alipay's status for a payment that the user cancelled. */
    public void pay(String orderInfo, String returnUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onPayFailed(activity, "6001", null, "resultStatus={6001};memo={};result={}");
            }
        });
    }
}
