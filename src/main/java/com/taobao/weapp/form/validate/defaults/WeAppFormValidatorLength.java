/*
 * Supplies the range comparison with a String's length or a List's size as a double, so "abc"
 * gives 3.0; any other value gives null.
 */
package com.taobao.weapp.form.validate.defaults;

import java.util.List;

/**
 * 比较字符串的长度或列表的大小
 */
public class WeAppFormValidatorLength extends AbstractWeAppFormValidatorRange{

	@Override
	Double getComparedNumber(Object value) {
		if(value instanceof String){
			String valueStr = (String) value;
			return valueStr.length() + .0;
		}else if(value instanceof List){
			List<?> valueList = (List<?>) value;
			return valueList.size() + .0;
		}
		return null;
	}
}
