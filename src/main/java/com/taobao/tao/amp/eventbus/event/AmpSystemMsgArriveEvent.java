/*
 * Event for a system message on a ccode: it holds the message, an AmpSystemMsgType, a notify flag
 * and a numeric trigger type, all fixed once built.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.model.AMPMessage;

public class AmpSystemMsgArriveEvent extends BaseEvent{
	private String ccode;
	private AMPMessage message;
	private AmpSystemMsgType type;
	private boolean needNotify;
	private long triggerType;
	
	
	public AmpSystemMsgArriveEvent(String ccode, AMPMessage message,
			AmpSystemMsgType type, boolean needNotify, long triggerType) {
		super();
		this.ccode = ccode;
		this.message = message;
		this.type = type;
		this.needNotify = needNotify;
		this.triggerType = triggerType;
	}
	
	
	/**
	 * Trigger type is a separate long, independent of the enum type field.
	 */
	public long getTriggerType() {
        return triggerType;
    }


    public AmpSystemMsgType getType() {
        return type;
    }
    
	public AMPMessage getMessage() {
		return message;
	}
	public String getCcode() {
		return ccode;
	}

	public boolean isNeedNotify() {
		return needNotify;
	}


	/**
	 * Each constant carries a lowercase string code returned by code(); MESSAE_ADD_FRIEND maps to
	 * add_friend, MESSAGE_TRIGGER_MSG to trigger_msg.
	 */
	public static enum AmpSystemMsgType{
		MESSAE_ADD_FRIEND("add_friend"),
		MESSAGE_TRIGGER_MSG("trigger_msg");
		private String code;
		AmpSystemMsgType(String code){
			this.code=code;
		}
		public final String code(){
			return code;
		}
	}
}
