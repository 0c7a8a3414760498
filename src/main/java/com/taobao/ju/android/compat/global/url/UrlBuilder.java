/*
 * Assembles a navigation target from a UrlType and a key-value parameter map, then renders it as a
 * URL string or hands the same map to the type to build an Intent or Fragment. Parameters come
 * either from parsing an existing URL in the constructor or from later append calls. append keeps
 * only keys the type lists, while forceAppend writes any key. The map is created lazily, so with
 * the type-only constructor and no appends it stays null and build returns just the type's string.
 */
package com.taobao.ju.android.compat.global.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.global.param.ParamType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * url的构建器
 */
public class UrlBuilder {

	private UrlType urlType;

	/**
	 * Keys are ParamType names; null until something is added, unless the URL constructor filled
	 * it.
	 */
	private Map<String, Object> params;

	public UrlBuilder(UrlType urlType) {
		this.urlType = urlType;
	}

	public UrlBuilder(String url) {
		this.urlType = UrlType.parse(url);
		this.params = this.urlType.parseAllParams(url);
		// For the HTTP webview type the whole input URL is also stored under PARAM_URL's name,
		// beside the params parsed out of it.
		if (this.urlType == UrlType.URL_WEBVIEW_HTTP) {
			this.params.put(ParamType.PARAM_URL.getName(), url);
		}
	}

	/**
	 * 追加url参数
	 * 
	 * @param map
	 */
	public UrlBuilder append(Map<ParamType, Object> map) {
		if (map != null) {
			Iterator<ParamType> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				ParamType key = iterator.next();
				append(key, map.get(key));
			}
		}
		return this;
	}

	/**
	 * 追加url参数
	 * 
	 * @param paramType
	 * @param value
	 */
	public UrlBuilder append(ParamType paramType, Object value) {
		return putParam(paramType.getName(), value);
	}

	private UrlBuilder putParam(String key, Object value) {
		if (params == null) {
			params = new HashMap<String, Object>();
		}
		// A key the type does not list, or any key when the list is null, is silently dropped;
		// append still returns this, so a chained call gives no sign of it.
		List<String> paramsList = urlType.getParamTypes();
		if (paramsList != null && paramsList.contains(key)) {
			params.put(key, value);
		}
		return this;
	}

	/**
	 * 强行追加
	 * 
	 * @param paramType
	 * @param value
	 */
	public UrlBuilder forceAppend(ParamType paramType, Object value) {
		if (params == null) {
			params = new HashMap<String, Object>();
		}
		params.put(paramType.getName(), value);
		return this;
	}

	/**
	 * 构建
	 */
	public String build() {
		StringBuffer str = new StringBuffer();
		str.append(urlType.toString());
		if (params != null && params.size() > 0) {
			boolean first = true;
			// Params come out in HashMap order, not the order they were added. Each value is
			// written as its toString() gives it, URL-encoded, and a null value gives "key=".
			Iterator<String> iterator = params.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (first) {
					first = false;
					str.append("?");
				} else {
					str.append("&");
				}
				str.append(key).append("=");
				if (params.get(key) != null) {
					str.append(Uri.encode(params.get(key).toString()));
				}
			}
		}
		return str.toString();
	}

	public Intent buildIntent(Context context) {
		// params may still be null here when nothing was appended.
		return urlType.buildIntent(context, params);
	}

	public Fragment buildFragment(Context context) {
		return urlType.buildFragment(context, params);
	}

	public UrlType getUrlType() {
		return urlType;
	}

	public Map<String, Object> getParams() {
		return params;
	}

}
