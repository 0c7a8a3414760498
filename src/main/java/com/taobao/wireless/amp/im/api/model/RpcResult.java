/*
 * Serializable result wrapper with the same value, message, errorCode and success fields as
 * Result, but success is a Boolean with getSuccess and setSuccess accessors. It starts as false,
 * the value-and-message constructor leaves it false, and setSuccess accepts null, after which
 * getSuccess returns null.
 */
package com.taobao.wireless.amp.im.api.model;

import com.taobao.wireless.amp.im.api.annotation.Id;

import java.io.Serializable;

@Id(22)
public class RpcResult<T> implements Serializable{


	private T value;
	private String message;
	private String errorCode;
	private Boolean success = false;

	public RpcResult() {

	}

	public RpcResult(T value,String message){
		this.value = value;
		this.message = message;
	}

	public RpcResult(boolean success,T  value,String message){
		this.success = success;
		this.value = value;
		this.message = message;
	}


	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
