/*
 * Holds a join request result: order id, join type, codes, messages, URL, key and session.
 */
package com.taobao.ju.android.common.model;

public class JoinGroupCheckcode {

	public Long bizOrderId;
	public int joinType;
	public String message;
	public int msgCode;
	public String msgInfo;
	public int resultCode;
	public String url;
	public String key;
	public String success;
	public String sessionId;

}
