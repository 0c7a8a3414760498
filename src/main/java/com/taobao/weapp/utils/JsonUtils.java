/*
 * Wraps fastjson parsing and serialization, and adds two hand-written string routines. The parse
 * helpers pass the string straight to JSONObject. mapToObject chains JsonObjToJsonStr into
 * fromJson to turn a map into a typed object. parseToMap reads brace-wrapped "key=value" text
 * without fastjson, and formatJson pretty-prints JSON text by splitting it with nextToken and
 * indenting with appendTab.
 */
package com.taobao.weapp.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weapp.protocol.WeAppProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

	/**
	 * @param jsonStr
	 * @return, 返回WeAppProtocol
	 */
	public static WeAppProtocol fromWeAppProtocol(String jsonStr) {
		// Any exception from parsing is swallowed, so a malformed string yields null instead of an
		// exception.
		WeAppProtocol protocol = null;
		try {
			protocol = JSONObject.parseObject(jsonStr, WeAppProtocol.class);
		} catch (Exception e) {
		}
		return protocol;
	}

	/**
	 * @param jsonStr
	 * @param clazz
	 * @return 返回json转换成的对象，如无，返回空
	 */
	public static <T> T fromJson(String jsonStr, Class<T> clazz) {
		// Unlike fromWeAppProtocol, parse errors are not caught here and reach the caller.
		return JSONObject.parseObject(jsonStr, clazz);
	}

	/**
	 * @param jsonStr
	 * @param clazz
	 * @return
	 */
	public static <T> T fromJsonProtocolStr(String jsonStr, Class<T> clazz) {
		return JSONObject.parseObject(jsonStr, clazz);
	}
	
	/**
	 * 转译成数组对象
	 * @param jsonStr
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> getList(String jsonStr, Class<T> clazz){
		return JSONObject.parseArray(jsonStr, clazz);
	}

	/**
	 * 转译成数组对象
	 * @param jsonStr
	 * @return
	 */
	public static JSONArray parseArrayStr(String jsonStr){
		return JSONObject.parseArray(jsonStr);
	}
	
	/**
	 * @param JsonObj
	 * @return
	 */
	public static String JsonObjToJsonStr(Object JsonObj) {
		return JSONObject.toJSONString(JsonObj);
	}

	public static Map<String, Object> parseToMap(String mapAsString){
		// Stays null unless the input is non-empty and contains both braces; in that case at least
		// an empty map is returned.
		Map<String, Object> map = null;
		if(!StringUtils.isEmpty(mapAsString)){
			if(mapAsString.contains("{") && mapAsString.contains("}")){
				map = new HashMap<String, Object>();
				// Every brace is stripped, nested ones too, so "{a=1, b=2}" becomes "a=1, b=2" and
				// any nesting is flattened into one list of pairs.
				mapAsString = mapAsString.replace("{", "").replace("}", "").trim();
				String[] keyValuePairs = mapAsString.split(",");
				if(keyValuePairs != null && keyValuePairs.length > 0){
					for(String pair : keyValuePairs){
						String[] entry = pair.split("=");
						// Pairs with no "=" or more than one are dropped. The key is trimmed but
						// the value is kept as is, so " b=2" gives key "b" and value "2", while
						// "a= 1" gives value " 1", always as a String.
						if(entry.length == 2){
							map.put(entry[0].trim(), entry[1]);
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * @param map
	 * @param clazz
	 * @return
	 */
	public static <T> T mapToObject(Map<String, Object> map, Class<T> clazz) {
		T t = null;
		if (map != null && !map.isEmpty() && clazz != null) {
			try {
				// Round-trips through a JSON string so fastjson maps the keys onto the target's
				// fields. A failure is logged and null returned, as for a null or empty map or a
				// null class.
				t = fromJson(JsonObjToJsonStr(map), clazz);
			} catch (Exception e) {
				LogUtils.printStackTrace(e);
			}
		}
		return t;
	}
	
	/**
	 * @param jsonStr
	 * @param tabStringForJsonTag
	 *            json格式化，tabStringForJsonTag最终呈现的空字符串填充格式
	 * @return
	 */
	public static String formatJson(String jsonStr, String tabStringForJsonTag) {
		if (null == jsonStr || "".equals(jsonStr.trim())) {
			return null;
		}
		ArrayList<String> tokens = new ArrayList<String>();
		// nextToken reports each token as the characters it consumed, so cutting that many
		// characters off leaves a delimiter that ended a value for the next round; tokens are
		// stored trimmed.
		while (jsonStr.length() > 0) {
			String token = nextToken(jsonStr);
			jsonStr = jsonStr.substring(token.length());
			tokens.add(token.trim());
		}
		int maxKeyLen = 0;
		for (int i = 0; i < tokens.size(); i++) {
			String token = tokens.get(i);
			// Length is counted in bytes of the platform charset, so a multibyte character counts
			// as more than one; a token counts as a key only when a ":" token follows it.
			int length = token.getBytes().length;
			//for 中文支持
			if (length > maxKeyLen && i < tokens.size() - 1 && tokens.get(i + 1).equals(":")) {
				maxKeyLen = length;
			}
		}

		StringBuilder sb = new StringBuilder();
		int tabCount = 0;
		// For {"a":[]} with "\t", the tokens are {, "a", :, [, ], } and the result is {, a newline
		// and a tab, "a" : [ ], a newline, then }.
		for (int i = 0; i < tokens.size(); i++) {
			String token = tokens.get(i);
			if (token.equals(",")) {
				sb.append(token);
				appendTab(sb, tabCount, tabStringForJsonTag);
			} else if (token.equals(":")) {
				sb.append(" ").append(token).append(" ");
			} else if (token.equals("{")) {
				// An empty object is written as "{ }" and its closing token is skipped, so the
				// indent level does not change.
				if (tokens.get(i + 1).equals("}")) {
					i++;
					sb.append("{ }");
				} else {
					tabCount++;
					sb.append(token);
					appendTab(sb, tabCount, tabStringForJsonTag);
				}
			} else if (token.equals("}")) {
				// A closer drops the level before its newline so it lines up with the line that
				// opened it.
				tabCount--;
				appendTab(sb, tabCount, tabStringForJsonTag);
				sb.append(token);
			} else if (token.equals("[")) {
				if (tokens.get(i + 1).equals("]")) {
					i++;
					sb.append("[ ]");
				} else {
					tabCount++;
					sb.append(token);
					appendTab(sb, tabCount, tabStringForJsonTag);
				}
			} else if (token.equals("]")) {
				tabCount--;
				appendTab(sb, tabCount, tabStringForJsonTag);
				sb.append(token);
			} else {
				sb.append(token);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns a single delimiter when it comes first, a whole quoted string including both quotes,
	 * or else the text up to the next delimiter outside quotes, leaving that delimiter unconsumed.
	 */
	private static String nextToken(String str) {
		StringBuilder token = new StringBuilder();
		boolean isStringBegin = false;
		while (str.length() > 0) {
			String chStr = str.substring(0, 1);
			str = str.substring(1);
			if (!isStringBegin && (chStr.equals(":") || chStr.equals("{") || chStr.equals("}") || chStr.equals("[")
					|| chStr.equals("]") || chStr.equals(","))) {
				if (token.toString().trim().length() == 0) {
					token.append(chStr);
				}
				break;
			}
			// A backslash and the character after it are copied together, so an escaped quote does
			// not end the string.
			if (chStr.equals("\\")) {
				token.append(chStr);
				token.append(str.substring(0, 1));
				str = str.substring(1);
				continue;
			}
			if (chStr.equals("\"")) {
				token.append(chStr);
				if (isStringBegin) {
					break;
				}
				isStringBegin = true;
				continue;
			}
			token.append(chStr);
		}
		return token.toString();
	}

	private static void appendTab(StringBuilder sb, int tabCount, String tabStringForJsonTag) {
		sb.append("\n");
		for (int i = 0; i < tabCount; i++) {
			sb.append(tabStringForJsonTag);
		}
	}
}
