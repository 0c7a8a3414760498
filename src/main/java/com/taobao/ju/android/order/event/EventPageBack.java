/*
 * Finishes the host activity on action 0, and reports the event as handled only when there was an
 * activity to finish.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.event.EventParam;

/**
 * 页面back事件分发
 *   
 */
public class EventPageBack extends AbsOrderSubscriber {
    public EventPageBack(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean onClickHandlerInternal(int action, EventParam ep, HandlerParam handlerParam) {
        if (action == 0 && handlerParam.act != null){
            handlerParam.act.finish();
            return true;
        }
        return false;
    }
}
