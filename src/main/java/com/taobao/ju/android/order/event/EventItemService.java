/*
 * Claims action 7 and does nothing else, so these clicks produce only the base class's tracking.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.event.EventParam;

/**
 * 商品子项服务事件，仅标记为已处理
 *   
 */
public class EventItemService extends AbsOrderSubscriber {
    public EventItemService(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        if (7 == action) {

            return true;
        }
        return false;
    }

}
