/*
 * Plain-text message whose payload is the content string itself with no JSON wrapping; both
 * constructors set the inherited contentType to the text code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;

@Id(10)
public class AMPStringMessage extends AMPMessage {
	/**
	 * urls is not part of the payload: toThisString and parseThisString handle content only, so
	 * urls is not carried through serialization.
	 */
	private String urls;
	private String content;
	public AMPStringMessage(){
		super();
		this.contentType = MessageContentType.text.code();
	}
	public AMPStringMessage(String content){
		super();
		this.contentType = MessageContentType.text.code();
		this.content = content;
	}
	public String getUrls() {
		return urls;
	}
	public void setUrls(String urls) {
		this.urls = urls;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	@Override
	public String toThisString() {
		return content;
	}
	@Override
	public void parseThisString(String content) {
		this.content = content;
	}
	
}
