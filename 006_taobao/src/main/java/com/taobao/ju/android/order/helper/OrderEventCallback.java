package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.IActivityHelper;

/**
 * The callback of an operation that a second-version order screen triggers (status and trigger
 * events): the loading view, answers, alerts and toasts as AbsOrderCallback handles them.
 */
public class OrderEventCallback extends AbsOrderCallback {

    public OrderEventCallback(Activity act, IActivityHelper helper) {
        super(act, helper);
    }
}
