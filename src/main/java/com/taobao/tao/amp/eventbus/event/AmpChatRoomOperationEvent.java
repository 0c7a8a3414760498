/*
 * Event carrying a ccode string, an operation type of CHECK or ARRIVE, and an AMPMessage, all
 * passed through unchanged.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.model.AMPMessage;

public class AmpChatRoomOperationEvent extends BaseEvent{
	private String ccode;
	private AmpChatRoomOperationType type;
	private AMPMessage message;
	
	
	public AmpChatRoomOperationEvent(String ccode, AmpChatRoomOperationType type,AMPMessage message) {
		super();
		this.ccode = ccode;
		this.type = type;
		this.message = message;
	}

	public String getCcode() {
		return ccode;
	}
	
	public AmpChatRoomOperationType getType() {
		return type;
	}
	
	/**
	 * Type is the only field with a setter; ccode and message are fixed at construction.
	 */
	public void setType(AmpChatRoomOperationType type) {
		this.type = type;
	}

	public AMPMessage getMessage() {
		return message;
	}

	public static enum AmpChatRoomOperationType{
		CHECK,
		ARRIVE
	}
}
