/*
 * Studio message that carries one content string as its raw payload: toThisString returns it as is
 * and parseThisString stores the given text, null included, with no parsing or blank check. Both
 * constructors set the inherited contentType to the studio code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;

@Id(26)
public class AMPStudioMessage extends AMPMessage {
	private String content;
	public AMPStudioMessage(){
		super();
		this.contentType = MessageContentType.studio.code();
	}
	public AMPStudioMessage(String content){
		super();
		this.contentType = MessageContentType.studio.code();
		this.content = content;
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
