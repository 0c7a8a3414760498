/*
 * Maps a code to a native URL using config fetched from MiscDataUtil and cached in a static field;
 * the array under key "4.7.0" is scanned in order, and the first entry whose h5_code matches the
 * code wins.
 */
package com.taobao.ju.android.common.web.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.util.Map;

public class NativeUrlMapper {
	public static Map<String, Object> nativeUrlMap;
	public static String getNativeUrlByCode(String code) {
		// The config is refetched on each call while the field is still null.
		if (nativeUrlMap == null) {
			nativeUrlMap = MiscDataUtil.getH5ToNativeConfig();
		}
		if(nativeUrlMap != null) {
			Object nativeUrlObj = nativeUrlMap.get("4.7.0");
			if (nativeUrlObj instanceof JSONArray && code != null) {
				try {
					JSONArray nativeUrlArray = (JSONArray) nativeUrlObj;
					for(Object obj : nativeUrlArray) {
						if (obj != null && obj instanceof JSONObject) {
							String h5_code = ((JSONObject) obj).getString("h5_code");
							// A whole-string regex match or a plain prefix is enough, so h5_code
							// "item" matches code "item123". An invalid regex throws, which ends
							// the scan and returns null.
							if (!TextUtils.isEmpty(h5_code) && (code.matches(h5_code) || code.startsWith(h5_code))) {
								return ((JSONObject) obj).getString("native_url");
							}
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		return null;
	}
}
