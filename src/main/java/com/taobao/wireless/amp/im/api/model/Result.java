/*
 * Generic serializable wrapper pairing a value with a message, an errorCode and a success flag.
 * The flag is a primitive defaulting to false, so the no-arg and two-argument constructors both
 * yield an unsuccessful result; only the three-argument constructor or setSuccess can make it
 * true. errorCode is set only through its setter.
 */
package com.taobao.wireless.amp.im.api.model;

import java.io.Serializable;

public class Result<T> implements Serializable{
	
	private T value;
	private String message;
	private String errorCode;
	private boolean success = false;
	
	public Result(){
		
	}
	
	public Result(T value,String message){
		this.value = value;
		this.message = message;
	}
	
	public Result(boolean success,T  value,String message){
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

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
