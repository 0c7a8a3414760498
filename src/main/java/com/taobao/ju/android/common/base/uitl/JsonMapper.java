/*
 * Thin fastjson helpers converting JSON text to maps or objects and objects to JSON; each logs the
 * exception message under the class-name tag and returns null instead of throwing.
 */
package com.taobao.ju.android.common.base.uitl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.HashMap;
import java.util.Map;

public class JsonMapper {
	private static final String TAG = JsonMapper.class.getSimpleName();

	public static Map json2map(String json) throws JSONException {
		try {
			// Malformed input yields null despite the throws clause, so callers must null-check.
			return JSON.parseObject(json, HashMap.class);
		} catch (Exception e) {
			JuLog.e(TAG, e.getMessage());
			return null;
		}
	}

	public static String pojo2json(Object pojo) {
		try {
			return JSON.toJSONString(pojo);
		} catch (Exception e) {
			JuLog.e(TAG, e.getMessage());
			return null;
		}
	}

	public static <T> T json2pojo(String jsonString, Class<T> pojoCalss) {
		try {
			return JSON.parseObject(jsonString, pojoCalss);
		} catch (Exception e) {
			JuLog.e(TAG, e.getMessage());
			return null;
		}
	}

}
