/*
 * Serializable extension data for a conversation, holding the time and code of the last sent
 * message as public fields.
 */
package com.taobao.tao.amp.db.model;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ConversationExtra implements Serializable, IMTOPDataObject {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 最后一条发送消息时间
	 */
	public long lastSendMessageTime;
	/**
	 * 最后一条发送消息code
	 */
	public String lastSendMessageCode;

}
