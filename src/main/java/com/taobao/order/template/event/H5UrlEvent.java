/*
 * Builds an H5 or native page URL from a template event's "url" field. assemblyUrl gathers
 * parameters through the inherited assemblyParams, fills matching ${key} placeholders in the URL,
 * and appends the remaining parameters as a query string.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class H5UrlEvent extends BaseEvent {

	private String url;
	public boolean isH5;
	
	public H5UrlEvent(boolean isH5){
		this.isH5 = isH5;
	}
	
	@Override
	public void readFromJson(JSONObject jsonObject) {
		super.readFromJson(jsonObject);
		
		try{
			// A missing or unreadable "url" is only logged and leaves url null, and then
			// assemblyUrl returns null.
			url = jsonObject.getString("url");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Substitutes ${key} placeholders in the url and removes the used keys from params
	private String replaceParams(String url, Map<String,String> params){
		String ret = url;
		if(!TextUtils.isEmpty(url) && params != null && !params.isEmpty()){
			StringBuilder sb = new StringBuilder(url);
			
			ArrayList<String> tmp = new ArrayList<String>();
			Set<String> keySet = params.keySet();
			for (String key : keySet) {
				String key2 = String.format("${%s}", key);
				// Only the first occurrence of each placeholder is replaced.
				int offset = sb.indexOf(key2);
				if(offset > 0){
					sb.replace(offset, offset + key2.length(), params.get(key));
					tmp.add(key);
				}
			}
			
			// Used keys are removed after the loop, because removing them while iterating the key
			// set would throw ConcurrentModificationException.
			for (String key : tmp) {
				params.remove(key);
			}
			
			ret = sb.toString();
		}
		
		return ret;
	}
	
	/**
	 * Example: url "page?id=${orderId}" with params orderId=1 and from=list gives
	 * "page?id=1&from=list"; leftover parameters follow map iteration order.
	 */
	public String assemblyUrl(TemplateItem data, StorageComponent component, int index){
		String ret = null;
		
		if(url != null){
			Map<String, String> params = assemblyParams(data, component, index, null);

			String url2 = url;
			url2 = replaceParams(url, params);
			
			StringBuilder url3 = new StringBuilder(url2);
			if(params != null){
				if(params.size() > 0){
					// The check looks at the stored url, so a '?' already present selects '&' as
					// the separator.
					if(url.indexOf('?') < 0){
						url3.append('?');
					}
					else{
						url3.append('&');
					}
					
					Set<Entry<String, String>> entrys = params.entrySet();
					for (Entry<String, String> entry : entrys) {
						url3.append(entry.getKey());
						url3.append('=');
						url3.append(entry.getValue());
						url3.append('&');
					}
					// Drops the '&' left after the last pair.
					url3.deleteCharAt(url3.length()-1);
				}
			}
			ret = url3.toString();
		}
		
		return ret;
	}
}
