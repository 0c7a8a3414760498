/*
 * Handles event 6 by passing the request's template, storage component and component index to the
 * shared order engine with a default callback. It then records click arguments through the base
 * handler's setClickArgs. Any other event id is left alone and reported as unprocessed.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.helper.DefaultOpCallback;
import com.taobao.order.OrderEngine;
import com.taobao.order.template.TemplateItem;

public class OrderTriggerEvent extends OrderEventHandler {

    public OrderTriggerEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;
        // Event 6 counts as processed even without basic info, though then nothing is triggered or
        // logged.
        if (6 == eventId) {
            TemplateItem tpl = params.getBasicInfo();
            if( null != tpl) {
                // The component index is read directly from params.getComponent(), so a request
                // that carries basic info must also carry a component here. The null argument is
                // passed through to the engine as it stands.
                OrderEngine.getInstance().triggerEvent(context.getAct(), tpl, null, params.getStorageComponent(), params.getComponent().getIndex(), new DefaultOpCallback(context.getAct(), context.getActHelper()));
                String orderId = params.getStorageComponent() == null ? "" : params.getStorageComponent().getMainOrderId();
                Object subServiceCode = null;
                if(null != params.getExtraParams()) {
                    // The subService value is read as a plain Object and later turned into text
                    // with toString, so any non-null type is accepted.
                    subServiceCode = params.getExtraParams().get("subService");
                }
                // When the subService extra is present, it replaces the template code as the click
                // name, e.g. {subService value, "orderId=123"}.
                if(null != subServiceCode) {
                    setClickArgs(new String[]{subServiceCode.toString(), "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
                }else {
                    setClickArgs(new String[]{tpl.code, "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
                }
            }
            processed = true;
        }
        return processed;
    }
}
