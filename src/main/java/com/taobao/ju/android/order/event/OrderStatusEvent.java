/*
 * On event 8, passes the template item and storage component to OrderEngine.triggerEvent, with a
 * DefaultOpCallback built from the activity and helper, and then sets tracking click args.
 * Tracking skips the cancelOrder and cancelApply codes. It adds the current tab when the helper's
 * namespace contains OrderCoreListActivity's simple name.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.helper.DefaultOpCallback;
import com.taobao.order.OrderEngine;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.order.list.OrderListBaseActivity;
import com.taobao.order.template.TemplateItem;

public class OrderStatusEvent extends OrderEventHandler {

    public OrderStatusEvent(EventContext context) {
        super(context);
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;
        if(8 == eventId) {
            OrderEngine.getInstance().triggerEvent(context.getAct(), params.getBasicInfo(), params.getStorageComponent(), new DefaultOpCallback(context.getAct(), context.getActHelper()));
            // Tracking starts only after triggerEvent returns.
            trackOrderAction(params.getBasicInfo(), params.getStorageComponent(), context);
            processed = true;
        }
        return processed;
    }

    private void trackOrderAction(TemplateItem tpl, StorageComponent container, EventContext context) {
        // tpl is dereferenced without a check; a null code becomes "".
        String code = tpl.code == null ? "" : tpl.code;
        // Cancel codes set no args, so args from an earlier status event on this handler are
        // logged again.
        if(!(code.equals("cancelOrder") || code.equals("cancelApply"))) {
            String namespace = (null != context.getActHelper()) ? context.getActHelper().getNameSpace() : "";
            String orderId = container == null ? "" : container.getMainOrderId();
            // This is a substring match on the namespace. A match yields {code,
            // "page_orderList_tab=<tab code>", "orderId=<id>"}, with an empty tab when the
            // activity is not an OrderListBaseActivity.
            if(namespace.contains(OrderCoreListActivity.class.getSimpleName())) {
                setClickArgs(new String[]{code, "page_orderList_tab=" + (context.getAct() instanceof OrderListBaseActivity ? ((OrderListBaseActivity) context.getAct()).getCurrentTab().code : ""), "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
            } else {
                setClickArgs(new String[]{code, "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
            }
        }

    }
}
