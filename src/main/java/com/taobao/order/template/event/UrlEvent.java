/*
 * Event that opens a url, flagged by isH5 as H5 or native. assemblyUrl fills ${key} placeholders
 * in the url with the assembled param values. Every param that isn't used that way is appended as
 * a query string.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * url type event
 */
public class UrlEvent extends BaseEvent {
	public boolean isH5;//是否是H5
	
	private String url;

	public UrlEvent(boolean isH5) {
		super();
		this.isH5 = isH5;
	}
	
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		
        try {  
            url = event.getString("url");
        }
        catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when no url was read. Example: url "a?x=${id}" with params id=5 and n=2 gives
	 * "a?x=5&n=2". Params used for placeholders are removed before the query is appended.
	 */
	public String assemblyUrl(TemplateItem basicInfo, StorageComponent component, int index) {
		if (url == null) {
			return null;
		}
		Map<String, String> params = assemblyParams(basicInfo, component, index, null);
		
		String fullUrl = url;
		//replace params
		if (!TextUtils.isEmpty(fullUrl) && params != null && !params.isEmpty()) {
			StringBuilder urlBuilder = new StringBuilder(fullUrl);
			List<String> removeKeys = new ArrayList<String>();
			Iterator<String> keys = params.keySet().iterator();
			for (; keys.hasNext();) {
				String key = keys.next();
				String toBeReplaced = String.format("${%s}", key);
				int pos = urlBuilder.indexOf(toBeReplaced);
				// Only the first occurrence is replaced.
				if (pos >= 0) {
					urlBuilder.replace(pos, pos + toBeReplaced.length(), params.get(key));
					removeKeys.add(key);
				}
			}
			for (String removeKey : removeKeys) {
				params.remove(removeKey);
			}
			fullUrl = urlBuilder.toString();
		}
				
		StringBuilder urlBuilder = new StringBuilder(fullUrl);
		// The separator is chosen from the stored url, not the replaced one. Pairs are appended as
		// they are, in the map's iteration order.
		if (params != null && params.size() > 0) { //组装其它参数
			if (url.indexOf('?') < 0)
				urlBuilder.append('?');
			else
				urlBuilder.append('&');
			for (Map.Entry<String,String> entry : params.entrySet()) {
				urlBuilder.append(entry.getKey());
				urlBuilder.append('=');
				urlBuilder.append(entry.getValue());
				urlBuilder.append('&');
			}
			// Drops the trailing '&' left by the loop.
			urlBuilder.deleteCharAt(urlBuilder.length() - 1);
		}
		fullUrl = urlBuilder.toString();
		
		return fullUrl;
	}
}
