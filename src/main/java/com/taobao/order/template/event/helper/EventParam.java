package com.taobao.order.template.event.helper;

import android.text.TextUtils;

/**
 * event param for parse event
 */
public class EventParam {
	public String key;
	public int valueType;	//VALUE_TYPE_STATIC, VALUE_TYPE_BASIC, VAlUE_TYPE_STORAGE
	public String value;	//static be original value, basic/storage be key value
	public boolean isValueInArray; //only storage value maybe in array: ${projectNo[1]}
	public static final int VALUE_TYPE_STATIC = 0;  //keep original value
	public static final int VALUE_TYPE_BASIC = 1;	//${this.checkNo} current basicInfo, basic value with "this."
	public static final int VAlUE_TYPE_STORAGE = 2;	//${checkNo} in one of storage
	
	public EventParam() {
		key = null;
		value = null;
		isValueInArray = false;
	}
	
	/**
	 * Examples: "${this.checkNo}" gives basic "checkNo". "${checkNo}" gives storage "checkNo".
	 * "${projectNo[1]}" gives storage "projectNo" as an array value. "abc" gives static "abc". An
	 * empty key or value gives null.
	 */
	public static EventParam parse(String key, String originValue) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(originValue)) return null; 
		EventParam eventParam = new EventParam();
		eventParam.key = key;
		try {
			int startPos = originValue.indexOf('$') + 1;
			if (startPos > 0) {
				int firstType = originValue.indexOf('{', startPos);
				int secondType = originValue.indexOf("this.", startPos);
				//check storage value
				if (secondType < 0) {
					eventParam.valueType = EventParam.VAlUE_TYPE_STORAGE;
					if (firstType < 0) startPos += 1;
					else startPos = firstType + 1;
				}
				else {
					//check basic value
					eventParam.valueType = EventParam.VALUE_TYPE_BASIC;
					// 5 is the length of "this.".
					startPos = secondType + 5;
				}
				//find key value
				int endPos = originValue.indexOf('}', startPos);
				// Without a closing brace, the value runs to the end of the string.
				if (endPos < 0)  endPos = originValue.length();
				int interPos = originValue.indexOf('[', startPos);
				if (interPos > 0) {
					// The bracketed index is discarded, so the index passed to assemblyParams is
					// used instead.
					eventParam.isValueInArray = true;
					endPos = interPos;
				}
				eventParam.value = originValue.substring(startPos, endPos);
			}
			else {
				//not placeholder
				eventParam.value = originValue;
				eventParam.valueType = EventParam.VALUE_TYPE_STATIC;
			}
		} catch (Exception e) {
			e.printStackTrace();
			eventParam = null;
		}
		return eventParam;
	}
}
