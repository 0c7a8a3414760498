/*
 * Reads a list of string values from the "fields" object of a component's JSON. It decodes that
 * object into a TalkSellerField on first use and caches it, and returns null when the object is
 * missing.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.verify.Verifier;

import java.util.List;

public class TalkSellerComponent extends Component{
	
	private TalkSellerField talkSellerField;

	public TalkSellerComponent(JSONObject data){
		super(data);
		if(Boolean.FALSE){
			String.valueOf(Verifier.class);
		}
	}
	
	public TalkSellerField getTalkSellerField(){
		// While "fields" is missing, the cache stays null and the next call decodes again.
		if(talkSellerField == null){
			talkSellerField = mData.getObject("fields", TalkSellerField.class);
		}
		return talkSellerField;
	}
	
	public List<String> getTalkSellerValues(){
		return getTalkSellerField() == null? null:talkSellerField.values;
	}
	
	public static class TalkSellerField{
		public List<String> values;

		public TalkSellerField(){
			if(Boolean.FALSE){
				String.valueOf(Verifier.class);
			}
		}
	}

}
