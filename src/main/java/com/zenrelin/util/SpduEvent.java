/*
 * Event describing a connection at a socket address. One constructor marks it as a reusability
 * report carrying an int, the other as an exception event carrying an exception type. Getters
 * expose the fields.
 */
package com.zenrelin.util;

import java.net.InetSocketAddress;
import java.util.EventObject;

public class SpduEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private spduEventType type; // 事件类型
	private InetSocketAddress socketAddress; // 连接句柄
	private int reusability = 0; // 是否可复用
	/**
	 * Stays null for reusability events, while reusability stays 0 for exception events.
	 */
	private spduExceptionType ExceptionID = null; // 当为异常事件的时候有错误代码

	public SpduEvent(Object bridge, InetSocketAddress socketAddress, int reusablity) {

		super(bridge);
		this.socketAddress = socketAddress;
		this.reusability = reusablity;
		this.type = spduEventType.CONNECTIONREUSABILITY;
	}

	/**
	 * 
	 * @param bridge
	 * @param socketAddress
	 * @param et
	 */
	public SpduEvent(Object bridge, InetSocketAddress socketAddress,spduExceptionType et) {

		super(bridge);
		this.socketAddress=socketAddress;
		this.ExceptionID=et;
		this.type=spduEventType.EXCEPTION;
	
	}

	public static enum spduEventType {
		CONNECTIONREUSABILITY, EXCEPTION
	}

	/**
	 * Declares no constants, so the only value an exception event can hold is null.
	 */
	public static enum spduExceptionType {

	}

	public spduEventType getEventType() {
		return this.type;
	}

	public InetSocketAddress getSocketAddress() {
		return this.socketAddress;
	}

	public int getReusability() {
		return this.reusability;
	}

	public spduExceptionType getException() {
		return this.ExceptionID;
	}
}
