// Stand-in for the Alipay cashier's launcher (com.alipay.android.app.pay.MiniLaucherActivity, action
// com.alipay.mobilepay.android): payment can't be had, so it hands the order info to the PayTask stand-in, which answers
// unpaid, and tells the app through the broadcast that the cashier sends (ACTION_PAY_FAILED, or ACTION_PAY_SUCCESS when
// the payment was made), then closes.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class MiniLaucherActivity extends Activity implements PayTask.OnPayListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent() == null ? null : getIntent().getStringExtra("order_info");
        new PayTask(this, this).pay(orderInfo, null);
    }

    @Override
    public void onPaySuccess(Context context, String resultStatus, String data, String result) {
        answer("com.alipay.android.app.pay.ACTION_PAY_SUCCESS", result);
    }

    @Override
    public void onPayFailed(Context context, String resultStatus, String data, String result) {
        answer("com.alipay.android.app.pay.ACTION_PAY_FAILED", result);
    }

    private void answer(String action, String result) {
        Intent intent = new Intent(action);
        intent.putExtra("result", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
