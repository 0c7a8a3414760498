/*
 * Event reporting that a batch of AMPMessages arrived for one ccode, with three flags set at
 * construction and read through getters; nothing changes after that.
 */
package com.taobao.tao.amp.eventbus.event;

import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class AmpMsgArriveEvent extends BaseEvent{

	private String ccode;
	private List<AMPMessage> messages;
	private boolean end;
	private boolean remind;
	private boolean atMySelf;
	
	
	public AmpMsgArriveEvent(String ccode, List<AMPMessage> messages,
			boolean end, boolean remind, boolean atMySelf) {
		super();
		this.ccode = ccode;
		// The list is kept by reference, not copied, so the event and its creator share it.
		this.messages = messages;
		this.end = end;
		this.remind = remind;
		this.atMySelf = atMySelf;
	}
	
	public String getCcode() {
		return ccode;
	}
	public List<AMPMessage> getMessages() {
		return messages;
	}
	public boolean isEnd() {
		return end;
	}

	public boolean isRemind() {
		return remind;
	}

	public boolean isAtMySelf() {
		return atMySelf;
	}

    
	
	
}
