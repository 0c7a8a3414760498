/*
 * On event 11, opens the logistics page for the order's main id. Before that it sets click args
 * for the base class to log, and sends a JUT click whose control parameter depends on whether the
 * activity is the order detail screen.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.helper.OrderActionHelper;
import com.taobao.ju.track.param.JParamBuilder;

public class LogisticsEvent extends OrderEventHandler {

    public LogisticsEvent(EventContext context) {
        super(context);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    protected boolean processEvent(int eventId, OrderRequest params, EventContext context) {
        boolean processed = false;

        if (11 == eventId) {
            // A missing storage component gives an empty id, which the next check rejects. Because
            // of that, the later getStorageComponent() calls never see null.
            String orderId = params.getStorageComponent() == null ? "" : params.getStorageComponent().getMainOrderId();
            if(TextUtils.isEmpty(orderId)) {
                return false;
            }
            // These args stay in the field, so handleEvent logs them after this call and again
            // after any later event this handler receives.
            setClickArgs(new String[]{"logisticsholder", "orderId=" +  (TextUtils.isEmpty(orderId) ? "" : orderId)});
            // Both branches attach the same order id; they differ only in the control parameter.
            if (context.getAct() instanceof OrderDetailActivity) {
                JUT.click(context.getAct(), JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY).add(ParamType.PARAM_ORDER_ID.getName(), params.getStorageComponent().getMainOrderId()), false);
            } else {
                JUT.click(context.getAct(), JParamBuilder.make(UTCtrlParam.ORDER_LIST_DELIVERY).add(ParamType.PARAM_ORDER_ID.getName(), params.getStorageComponent().getMainOrderId()), false);
            }
            // The activity, storage component and id are passed to
            // OrderActionHelper.asynOpenLogisticsPage.
            OrderActionHelper.asynOpenLogisticsPage(context.getAct(), params.getStorageComponent(), orderId);
            processed = true;
        }
        return processed;
    }
}
