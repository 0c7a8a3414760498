package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.order.result.DoPayResult;

/**
 * Pays from an order pop-up (its web page answered with the pay data): the order screens' own pay step.
 */
public class PayHelper {

    public static void goToSimplePay(Activity activity, DoPayResult payParams) {
        OrderActionHelper.processDoPay(payParams, null, activity);
    }
}
