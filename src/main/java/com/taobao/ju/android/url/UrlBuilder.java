/*
 * Assembles a route string, Intent or Fragment from a UrlType plus a map of named parameters.
 * Parameters come from parsing an existing url or from append calls, which keep only keys the type
 * lists, while forceAppend skips that check. build joins the type's string with the map as a
 * query, and buildIntent and buildFragment pass the same map to the type.
 */
package com.taobao.ju.android.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.global.param.ParamType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * url build
 */
public class UrlBuilder {
	
	private UrlType urlType;
	/**
	 * Created lazily on first append, so it stays null if built from a UrlType with nothing added,
	 * and the build methods then see null.
	 */
	private Map<String, Object> params;
	
	public UrlBuilder(UrlType urlType){
		this.urlType = urlType;
	}

	public UrlBuilder(String url){
		urlType = UrlType.parse(url);
		params = urlType.parseAllParams(url);
		// For web pages the full original url is also stored under the url parameter.
		if(urlType == UrlType.URL_WEBVIEW_HTTP){
			params.put(ParamType.PARAM_URL.getName(), url);
		}
	}

	public UrlBuilder append(Map<ParamType,Object> paramMap){
        if(paramMap != null){
            for(ParamType paramType : paramMap.keySet()){
                append(paramType, paramMap.get(paramType));
            }
        }
		return this;
	}
    public UrlBuilder append(ParamType paramType, Object value){
        return putParam(paramType.getName(), value);
    }
	private UrlBuilder putParam(String key, Object value){
		if(params == null){
			params = new HashMap<String, Object>();
		}
		List<String> paramTypes = urlType.getParamTypes();
		// Keys the type does not list are dropped silently, and a null list drops every key.
		if(paramTypes != null && paramTypes.contains(key)){
			params.put(key, value);
		}
		return this;
	}
	/**
	 * 不经验证允许装入param
	 */
    public UrlBuilder forceAppend(ParamType paramType, Object value){
		if(params == null){
			params = new HashMap<String, Object>();
		}
		params.put(paramType.getName(), value);
		return this;
	}


    public String build(){
    	StringBuffer buffer = new StringBuffer();
    	buffer.append(urlType.toString());
    	if(params != null && params.size() > 0){
    		boolean bFirst = true;
    		// Query order follows the map's iteration order. A null value gives "key=" with
    		// nothing after it, and only values are encoded, not keys.
    		for(String key : params.keySet()){
    			if(bFirst){
    				buffer.append("?");
    				bFirst = false;
    			}else{
    				buffer.append("&");
    			}
				buffer.append(key).append("=");
				if(params.get(key) != null){
					buffer.append(Uri.encode(params.get(key).toString()));
				}
    			
    		}
    	}
    	return buffer.toString();
    	
    }
    
    public Intent buildIntent(Context context){
    	return urlType.buildIntent(context, params);
    }
    
    public Fragment buildFragment(Context context){
    	return urlType.buildFragment(context, params);
    }

	public UrlType getUrlType() {
		return urlType;
	}

	public Map<String, Object> getParams() {
		return params;
	}



}
