/*
 * Plain public-field holder; bizOrderId is a boxed Long, so it can be null.
 */
package com.taobao.jusdk.model;

public class JoinGroupCheckcode {
	public String message;
	public String success;
	public String url;
	public String sessionId;
	public Long bizOrderId;
	public int resultCode;
	public int joinType;
	public String key;
}
