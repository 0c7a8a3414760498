/*
 * Event for opening a URL, with isH5 set by the factory to tell web links from native links.
 * assemblyUrl resolves the base params, substitutes each ${key} placeholder in the template URL,
 * and then appends the params no placeholder used as a query string.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class UrlEvent extends BaseEvent {
	private String url;
	
	public boolean isH5;
	
	public UrlEvent(boolean isH5){
		this.isH5 = isH5;
	}

	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try {
			url = json.getString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first occurrence of each placeholder is replaced. Keys that matched are removed
	 * from params, so afterwards the caller's map holds only the leftovers.
	 */
	private String replacePlaceholders(String src, Map<String, String> params) {
		String result = src;
		if (!TextUtils.isEmpty(src) && params != null && !params.isEmpty()) {
			StringBuilder sb = new StringBuilder(result);
			ArrayList<String> removeKeys = new ArrayList<String>();
			for (String key : params.keySet()) {
				String holder = String.format("${%s}", key);
				int start = sb.indexOf(holder);
				if (start >= 0) {
					sb.replace(start, start + holder.length(),
							params.get(key));
					removeKeys.add(key);
				}
			}

			for (String key : removeKeys) {
				params.remove(key);
			}
			result = sb.toString();
		}
		return result;
	}
	public String assemblyUrl(TemplateItem data,StorageComponent sc, int index){
		String result = null;
		if(url != null){
			Map<String, String> map = assemblyParams(data,sc, index , null);
			String replaced = replacePlaceholders(url, map);
			
			StringBuilder sb = new StringBuilder(replaced);
			// The choice between '?' and '&' checks url, not the replaced text, and the trailing
			// '&' left by the loop is deleted. Example: url "a?x=${id}" with params id=5 and t=1
			// gives "a?x=5", then "&t=1&", trimmed to "a?x=5&t=1".
			if(map != null && map.size() > 0){
				if(url.indexOf('?') < 0){
					sb.append('?');
				} else {
					sb.append('&');
				}
				Iterator it = map.entrySet().iterator(); 
				while (it.hasNext()) { 
					Map.Entry entry = (Map.Entry) it.next(); 
					sb.append(entry.getKey());
					sb.append('=');
					sb.append(entry.getValue());
					sb.append('&');
				} 
				sb.deleteCharAt(sb.length()-1);
			}
			result = sb.toString();
		}
		return result;
	}
}
