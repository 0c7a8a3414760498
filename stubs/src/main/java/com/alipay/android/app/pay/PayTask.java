// Stand-in for the Alipay SDK's PayTask (payment can't be had): every payment answers unpaid, as the user leaving the
// cashier, unless a test's own call has the next one made; a payment made is told to the server stand-in, as the
// cashier tells the trade server.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;

import localserver.LocalServer;

public class PayTask {

    public interface OnPayListener {
        void onPaySuccess(Context context, String resultStatus, String data, String result);

        void onPayFailed(Context context, String resultStatus, String data, String result);
    }

    private static boolean nextPaid;

    private final Activity activity;
    private final OnPayListener listener;

    public PayTask(Activity activity, OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** For tests only: the next payment is made. */
    public static synchronized void answerNextPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** Answers on the main thread, with Alipay's status for a payment made (9000) or cancelled by the user (6001). */
    public void pay(String orderInfo, String returnUrl) {
        final boolean paid = takePaid();
        if (paid) {
            LocalServer.get().paid(orderInfo);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaySuccess(activity, "9000", null, "resultStatus={9000};memo={};result={}");
                } else {
                    listener.onPayFailed(activity, "6001", null, "resultStatus={6001};memo={};result={}");
                }
            }
        });
    }
}
