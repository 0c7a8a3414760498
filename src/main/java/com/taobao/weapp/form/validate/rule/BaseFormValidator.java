/*
 * Base for form rule validators, with helpers that turn a rule expression into a value. An
 * expression starting with "$" is looked up in the core's data pool, and any other expression is
 * taken as literal text. The result can then be read as a string or as a double, and subclasses
 * implement validate using these helpers.
 */
package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.form.validate.WeAppFormValidator;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

public abstract class BaseFormValidator implements WeAppFormValidator {

	@Override
	public abstract boolean validate(WeAppCore weAppCore,
			WeAppFormDO weAppComponentDO, WeAppFormParamDO weAppFormParamDO,
			String expression, Object value);
	
	protected Object resolveValue(WeAppCore weAppCore,String expression){
		if(weAppCore == null || StringUtils.isEmpty(expression)){
			return null;
		}
		Object ret = expression;
		// The whole expression, "$" included, is passed to getFromDataPool.
		if(expression.startsWith("$")){
			ret = weAppCore.getFromDataPool(expression);
		}
		return ret;
	}
	
	protected String resolveString(WeAppCore weAppCore,String expression){
		Object ret = resolveValue(weAppCore, expression);
		if(ret == null){
			return null;
		}
		return ret.toString();
	}
	
	protected Double resolveDouble(WeAppCore weAppCore,String expression){
		String ret = resolveString(weAppCore, expression);
		if(StringUtils.isEmpty(ret)){
			return null;
		}
		Double dd = null;
		// A string that cannot be parsed yields null rather than an exception, and the trace is
		// printed only in debug builds.
		try{
			dd = Double.parseDouble(ret);
		}catch(Exception e){
			if(ApkDebugUtils.isApkDebugable()){
				WeAppLogger.print("weapp form validate exception!");
				WeAppLogger.printStackTrace(e);
			}
		}
		return dd;
	}

}
