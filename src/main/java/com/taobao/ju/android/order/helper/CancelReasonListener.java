/*
 * Turns a picked cancel reason into an order event. OnResult logs a click named by the template
 * code plus the reason key, with the main order id. It then hands {"reasonId": key} and the stored
 * template, order, activity and callback to the order engine's triggerEvent.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.ju.android.order.widget.listener.ICancelReasonResultListener;
import com.taobao.order.OrderEngine;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.track.OrderLog;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.event.model.KeyValue;

import org.json.JSONException;
import org.json.JSONObject;

// 选中取消原因后，打点并触发对应的订单事件
final class CancelReasonListener implements ICancelReasonResultListener {

    final TemplateItem template;
    final StorageComponent order;
    final Activity activity;
    final OrderOperateCallback callback;

    CancelReasonListener(TemplateItem template, StorageComponent order, Activity activity, OrderOperateCallback callback) {
        this.template = template;
        this.order = order;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void OnResult(KeyValue bean) throws JSONException {
        if (bean != null) {
            String key = bean.key;
            // A null bean or an empty key returns here, so no click is logged and no event fires.
            // For example, code "cancelOrder" with key "3" logs "cancelOrder3".
            if (TextUtils.isEmpty(bean.key)) {
                return;
            }
            OrderLog.onClick(new String[] { template.code + key, order.getMainOrderId() });

            // The event payload is the JSON text of this object, for example {"reasonId":"3"}; put
            // throws JSONException only for bad keys or values, which the signature passes on.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reasonId", key);
            OrderEngine.getInstance().triggerEvent(activity, template, jsonObject.toString(), order, callback);
        }
    }
}
