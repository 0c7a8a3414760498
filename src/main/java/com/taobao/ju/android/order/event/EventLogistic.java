/*
 * Handles action 11 by logging a JUT click and then opening the logistics page for the main order
 * id through CallbackHelper. The click uses the order-detail control parameter when the host is an
 * OrderDetailActivity and the order-list one otherwise. Events with no main order id stop before
 * any tracking.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.helper.CallbackHelper;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 跳转到物流详情事件监听
 */
public class EventLogistic extends AbsOrderSubscriber {

    public EventLogistic(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }


    @Override

    protected boolean onClickHandlerInternal(int action,  EventParam ep,HandlerParam handlerParam) {
        boolean isHandleEvent = false;
        if (action == 11) {
            String mainOrderId = ep.storageComponent == null ? "" : ep.storageComponent.getMainOrderId();
            if (TextUtils.isEmpty(mainOrderId)) {
                // Returning here happens before setCode, so the base class reports whatever code
                // an earlier event left.
                return isHandleEvent;
            }
            setCode(new String[]{"logisticsholder","orderId="+(TextUtils.isEmpty(mainOrderId)?"":mainOrderId)});
            isHandleEvent = true;
            if (handlerParam.act instanceof OrderDetailActivity) {
                // storageComponent cannot be null here, because a null component gives an empty id
                // and returns above.
                JUT.click(handlerParam.act, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, ep.storageComponent.getMainOrderId()), false);
            } else {
                JUT.click(handlerParam.act, JParamBuilder.make(UTCtrlParam.ORDER_LIST_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, ep.storageComponent.getMainOrderId()), false);
            }

            CallbackHelper.asynOpenLogisticsPage(handlerParam.act, ep.storageComponent, mainOrderId);
        }
          return isHandleEvent;
    }
}
