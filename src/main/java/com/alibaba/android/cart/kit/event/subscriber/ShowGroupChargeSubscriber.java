/*
 * Shows a group charge float layer when the event has an Activity context and carries
 * GroupChargeData. The layer is built and shown only if the data's charge list is non-empty. The
 * result is success whenever both type checks pass, even when no layer is shown.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.extra.groupcharge.GroupChargeLayer;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeData;

import java.util.List;

public class ShowGroupChargeSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;

        if(event.getContext() instanceof Activity && event.getParam() instanceof GroupChargeData) {
            GroupChargeData chargeData = (GroupChargeData)event.getParam();
            List<?> chargeInfos = chargeData.getGroupChargeDatas();
            if(chargeInfos!= null && !chargeInfos.isEmpty()) {
                GroupChargeLayer chargeLayer = new GroupChargeLayer(event.getEngine(), chargeData);
                event.getEngine().showFloatLayer(chargeLayer);
            }
            eventResult = EventResult.SUCCESS;
        }
        return eventResult;
    }
}
