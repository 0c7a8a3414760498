/*
 * Event that only records the ccode it was built with.
 */
package com.taobao.tao.amp.eventbus.event;

public class AmpConversationOperationEvent extends BaseEvent{
	private String ccode;
	

	public AmpConversationOperationEvent(String ccode) {
		super();
		this.ccode = ccode;
	}
}
