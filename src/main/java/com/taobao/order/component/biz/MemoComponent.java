/*
 * Reads a memo's title and content from "fields", parsing a MemoField on first use and caching it;
 * either getter returns null when nothing was parsed.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

public class MemoComponent extends Component {

	private MemoField memoField;
	
	public MemoComponent(JSONObject component) {
		super(component);
	}

	public MemoField getMemoField() {
		if (memoField == null) {
			memoField = mData.getObject("fields", MemoField.class);
		}
		return memoField; 
	}
	
	public String getTitle() {
		return getMemoField() == null ? null : memoField.title;
	}
	
	public String getContent() {
		return getMemoField() == null ? null : memoField.content; 
	}
	
	public static class MemoField{
		public String content; 
		public String title; 
	}
}
