/*
 * Receives the cancel reason picked once the reason dialog is confirmed.
 */
package com.taobao.ju.android.order.listener;

import com.taobao.order.template.event.json.CancelReason;

/**
 * 原因选择回调接口，点击确认后回调
 */
public interface ICancelReasonResultListener {

    public void OnResult(CancelReason reason);

}
