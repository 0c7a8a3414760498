/*
 * Event wrapping one AMPBizNotify, set in the constructor and only read afterwards.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.model.AMPBizNotify;

public class PowerMsgEvent extends BaseEvent {
    private AMPBizNotify message;
    
    
    public PowerMsgEvent(AMPBizNotify message) {
        super();
        this.message = message;
    }


    public AMPBizNotify getMessage() {
        return message;
    }
    
}
