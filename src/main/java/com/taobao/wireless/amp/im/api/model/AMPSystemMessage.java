/*
 * System message whose payload is a JSON object with content, templateContent and activeContent
 * keys. toThisString writes all three and parseThisString reads them back, copying each only when
 * non-blank, so an existing instance can take a partial payload and keep the fields it lacks. Both
 * constructors set the inherited contentType to the system code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.util.StringUtil;

@Id(18)
public class AMPSystemMessage extends AMPMessage {
	private String content;
	private String templateContent;
	private String activeContent;
	public AMPSystemMessage(){
		super();
		this.contentType = MessageContentType.system.code();
	}
	public AMPSystemMessage(String content){
		super();
		this.contentType = MessageContentType.system.code();
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTemplateContent() {
		return templateContent;
	}
	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}
	public String getActiveContent() {
		return activeContent;
	}
	public void setActiveContent(String activeContent) {
		this.activeContent = activeContent;
	}
	@Override
	public String toThisString(){
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("content", content);
		jsonObject.put("templateContent", templateContent);
		jsonObject.put("activeContent", activeContent);
		return jsonObject.toJSONString();
	}
	@Override
	public void parseThisString(String data){
		// The blank check sits outside the try, so null or whitespace-only input returns at once
		// and leaves all three fields unchanged.
		if(!StringUtil.isBlank(data)){
			try{
				JSONObject jsonObject = JSONObject.parseObject(data);
				String myContent = jsonObject.getString("content");
				String myTemplateContent = jsonObject.getString("templateContent");
				String myActiveContent = jsonObject.getString("activeContent");
				// Blank values never overwrite a field, so a payload cannot clear content,
				// templateContent or activeContent once they hold text.
				if(StringUtil.isNotBlank(myContent)){
					content = myContent;
				}
				if(StringUtil.isNotBlank(myTemplateContent)){
					templateContent = myTemplateContent;
				}
				if(StringUtil.isNotBlank(myActiveContent)){
					activeContent = myActiveContent;
				}
			}catch(Exception e){

			}
		}
	}
}
