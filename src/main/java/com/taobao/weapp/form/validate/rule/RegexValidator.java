/*
 * Validates a value's string form against the expression used as a regular expression; an empty
 * rule or an empty value passes.
 */
package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.utils.StringUtils;

import java.util.regex.Pattern;

public class RegexValidator extends BaseFormValidator {
	
	@Override
	public boolean validate(WeAppCore weAppCore,WeAppFormDO weAppComponentDO,WeAppFormParamDO weAppFormParamDO,String expression, Object value){
		if(StringUtils.isEmpty(expression) || value == null || StringUtils.isEmpty(value.toString())){
			return true;
		}
		return matches2(expression, value.toString());
	}
	
	protected boolean matches2(String expression, String input) {
		if(StringUtils.isEmpty(expression) || StringUtils.isEmpty(input)){
			return true;
		}
		boolean ret = false;
		try{
			// matches() requires the whole input to match, so "[0-9]+" rejects "12a"; an invalid
			// pattern is caught and the result stays false.
			ret = Pattern.compile(expression).matcher(input).matches();
		}catch(Exception e){
			
		}
		return ret;
		
	}

}
