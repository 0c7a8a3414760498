/*
 * Checks that a value's string form fully matches a regular expression, treating an empty
 * expression or a null or empty value as valid.
 */
package com.taobao.weapp.form.validate.defaults;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * 正则校验器
 */
public class WeAppFormValidatorRegex extends AbstractWeAppFormValidator{

	@Override
	public boolean validate(WeAppEngine engine,WeAppFormDO form,WeAppFormParamDO formParam,String expression,Object value) {
		boolean result = true;
		if(StringUtils.isEmpty(expression) || value == null || StringUtils.isEmpty(value.toString())){
			return result;
		}
		String valueStr = value.toString();
		result = validateRegex(expression, valueStr);
		return result;
	}
	
	protected boolean validateRegex(String expression,String value){
		boolean result = false;
		if(StringUtils.isEmpty(expression) || StringUtils.isEmpty(value)){
			return result = true;
		}
		try {
			// matches() requires the whole string to match, so the pattern \d+ accepts 123 but not
			// a123; a pattern that fails to compile leaves result false and the value fails.
			result = Pattern.compile(expression).matcher(value).matches();
		} catch (Exception e) {
		}
		return result;
	}
}
