/*
 * Message with a content string, a urls string and a Long offset, serialized as a JSON object
 * under those three keys. Parsing copies back only non-blank values, and both constructors set the
 * inherited contentType to the VideoBoardcast code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.util.StringUtil;

@Id(21)
public class AMPVBMessage extends AMPMessage {
	private String content;
	private String urls;
	/**
	 * offset has no accessors; within this class it is set only by parseThisString and read only
	 * by toThisString.
	 */
	private Long offset;

	public AMPVBMessage(){
		super();
		this.contentType = MessageContentType.VideoBoardcast.code();
	}
	public AMPVBMessage(String content){
		super();
		this.contentType = MessageContentType.VideoBoardcast.code();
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
	public String toThisString(){
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("content", content);
		jsonObject.put("urls", urls);
		jsonObject.put("offset", offset);
		return jsonObject.toJSONString();
	}
	@Override
	public void parseThisString(String data){
		try{
			if(!StringUtil.isBlank(data)){
				JSONObject jsonObject = JSONObject.parseObject(data);
				String dataContent = jsonObject.getString("content");
				String dataUrls = jsonObject.getString("urls");
				// offset is read as text and converted with Long.parseLong, so "1500" becomes
				// 1500L; a fractional or non-numeric value throws, the catch ends parsing, and
				// offset keeps its old value while content and urls have already been applied.
				String dataOffset = jsonObject.getString("offset");

				if(StringUtil.isNotBlank(dataContent)) {
					content = dataContent;
				}
				if(StringUtil.isNotBlank(dataUrls)) {
					urls = dataUrls;
				}
				if(StringUtil.isNotBlank(dataOffset)){
					offset = Long.parseLong(dataOffset);
				}

			}
		}catch(Exception e){

		}
	}

	
}
