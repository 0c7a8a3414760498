/*
 * Callback interface with one method, OnResult, that receives a single parameter.
 */
package com.taobao.ju.android.order.listener;

import com.taobao.order.template.event.param.a;

public interface ICancelReasonResultListener {
    public void OnResult(a param);
}
