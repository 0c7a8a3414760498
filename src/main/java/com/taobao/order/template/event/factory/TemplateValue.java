/*
 * Parses a key's template text into a TemplateValue. Text without '$' is kept whole as plain text
 * (type 0). Otherwise a "this." after the '$' gives type 1, and anything else gives type 2,
 * starting after '{'. The value runs to '}' or the end of the text, cut short at a '[' that sets
 * isValueInArray. An empty key or text gives null.
 */
package com.taobao.order.template.event.factory;

import android.text.TextUtils;

public class TemplateValue {
	public String key = null;
	public String value = null;
	public boolean isValueInArray = false;
	/** 0: plain text, 1: "this." reference, 2: template reference */
	public int valueType;
	
	public static TemplateValue parse(String key, String text){
		TemplateValue result = null;
		if((!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(text))){
			result = new TemplateValue();
			result.key = key;
			int start = text.indexOf('$') + 1;
			if(start > 0){
				int left_bracket = text.indexOf('{', start);
				int this_start = text.indexOf("this.", start);
				if(this_start >= 0){
					result.valueType = 1;
					start = this_start+5;//this.是5个长度
				}else{
					result.valueType = 2;
					if(left_bracket < 0){
						start = start+1;
					}else{
						start = left_bracket+1;
					}
				}
				int end = text.indexOf('}', start);
				end = end < 0 ? text.length() : end;
				int left_square_bracket = text.indexOf('[', start);
				if(left_square_bracket > 0){
					result.isValueInArray = true;
					end = left_square_bracket;
				}
				// A bare "$" pushes start to 2, past the one-character text, so substring throws
				// and null is returned.
				try{
					result.value = text.substring(start, end);
				}catch (Exception e) {
					e.printStackTrace();
					result = null;
				}
			}else{
				result.value = text;
				result.valueType = 0;
			}
		}
		return result;
	}
}
