/*
 * Callback that receives the chosen cancel reason as a KeyValue; implementations may throw
 * JSONException.
 */
package com.taobao.ju.android.order.widget.listener;

import com.taobao.order.template.event.model.KeyValue;

import org.json.JSONException;

public interface ICancelReasonResultListener {
    void OnResult(KeyValue reason) throws JSONException;
}
