/*
 * Event wrapping one AMPMessage, fixed at construction and exposed through a single getter.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.model.AMPMessage;

public class AmpMsgUpdateEvent extends BaseEvent{

	private AMPMessage message;
	
	public AmpMsgUpdateEvent(AMPMessage message) {
		super();
		this.message = message;
	}

	public AMPMessage getMessage() {
		return message;
	}
}
