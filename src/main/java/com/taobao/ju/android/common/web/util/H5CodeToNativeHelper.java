/*
 * Looks up the native URL for an H5 page code using a config map that is fetched from MiscDataUtil
 * on first use and cached statically. Entries under the "4.7.0" key are scanned in order, and the
 * first one that matches wins.
 */
package com.taobao.ju.android.common.web.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.util.Map;

public class H5CodeToNativeHelper {
	
	public static Map<String, Object> nativeUrlMap = null;
	public static String getNativeUrlByCode(String code) {
		// A null result is not cached, so the fetch is retried on the next call.
		if (nativeUrlMap == null) {
			nativeUrlMap = MiscDataUtil.getH5ToNativeConfig();
		}
		String targetId = null;
		if (nativeUrlMap != null) {
			Object obj = nativeUrlMap.get("4.7.0");
			if (obj instanceof JSONArray && code != null) {
				JSONArray jsonArray = (JSONArray) obj;
				try {
					for (Object object : jsonArray) {
						if (object != null && object instanceof JSONObject) {
							String h5_code = ((JSONObject) object).getString("h5_code");
							// h5_code serves both as a regex for the whole code and as a literal
							// prefix; an invalid pattern throws, which is caught below and returns
							// null.
							if (!TextUtils.isEmpty(h5_code) && (code.matches(h5_code) || code.startsWith(h5_code))) {
								targetId = ((JSONObject) object).getString("native_url");
								break;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return targetId;
	}
}
