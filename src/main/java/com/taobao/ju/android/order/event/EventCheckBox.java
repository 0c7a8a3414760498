/*
 * Passes sub-order checkbox events (action 12) to a Handler. It sends a Message whose Bundle holds
 * the checked state, group, main order id and batch maximum, with arg1 set to 12 so the receiver
 * can route it.
 */
package com.taobao.ju.android.order.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.android.order.kit.event.EventParam;

/**
 * Description: 子订单选中监听事件
 */
public class EventCheckBox extends AbsOrderSubscriber {

    public EventCheckBox(HandlerParam handlerParam, Handler handler) {
        super(handlerParam);
        this.mHandler = handler;
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        boolean isHandleEvent = false;

        // With no extras or no storage component, the bundle keeps the defaults "" and 0.
        if (action == 12 && mHandler != null) {
            isHandleEvent = true;
            String isChecked = "";
            if (ep.extraParams != null) {
                // The extra is cast to String, so a value stored as a Boolean would throw here.
                isChecked = (String)ep.extraParams.get("isChecked");
            }

            String orderGroupId = "";
            if (ep.storageComponent != null) {
                orderGroupId = ep.storageComponent.getGroup();
            }
            String mainOrderId = "";
            if (ep.storageComponent != null) {
                mainOrderId = ep.storageComponent.getMainOrderId();
            }
            int maxCount = 0;
            if (ep.storageComponent != null) {
                maxCount = ep.storageComponent.getMaxCount();
            }
            Message msg = new Message();
            Bundle data = new Bundle();

            data.putString("isChecked", isChecked);
            data.putString("order_group", orderGroupId);
            data.putString("order_id", mainOrderId);
            data.putInt("order_batch_max", maxCount);
            msg.setData(data);
            // arg1 repeats the action id because the Message has no other field that identifies
            // the event.
            msg.arg1 = 12;

            mHandler.sendMessage(msg);
        }

        return isHandleEvent;
    }

    private Handler mHandler;
}
