/*
 * On action 9, opens the seller's shop by seller id through NavigateHelper and sets the "seller"
 * tracking code with the main order id. With no storage component it skips navigation but still
 * tracks with an empty id.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.ju.android.order.helper.NavigateHelper;

/**
 * 跳转到shop页面事件监听
 *   
 */
public class EventShop extends AbsOrderSubscriber {

    public EventShop(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        boolean isHandleEvent = false;
        if (action == 9){
            isHandleEvent = true;
            if (ep.storageComponent != null) {
                NavigateHelper.navigate2ShopBySellerId(handlerParam.act, ep.storageComponent.getSellerId());
            }
            String mainOrderId = ep.storageComponent == null ? "" : ep.storageComponent.getMainOrderId();
            setCode(new String[]{"seller","orderId="+(TextUtils.isEmpty(mainOrderId)?"":mainOrderId)});
        }
        return isHandleEvent;
    }
}
