/*
 * Checks that a value lies inside an inclusive "min-max" range written in the expression, where
 * each bound is a literal or a "$" data pool reference. validate splits the expression at the
 * separating dash, and checkRange compares the value, parsed by the subclass's parseNumber,
 * against both bounds.
 */
package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

public abstract class NumberRangeValidator extends RegexValidator {
	
	@Override
	public boolean validate(WeAppCore weAppCore,WeAppFormDO weAppComponentDO,WeAppFormParamDO weAppFormParamDO,String expression, Object value){
		boolean ret = true;
		// An empty rule or an empty value counts as valid.
		if(StringUtils.isEmpty(expression) ||value == null || StringUtils.isEmpty(value.toString())){
			return ret;
		}
		int index = expression.indexOf("-");
		// A leading "-" followed by a number and another "-" is the sign of a negative lower bound.
		if(index == 0 && expression.indexOf("-", 1) > 1){
			index = expression.indexOf("-", 1);
		}
		if(index < 0 || (index + 1) > expression.length()){
			WeAppLogger.print("form validate exception,expression is " + expression);
			return false;
		}
		// Either side may be blank: "5-" gives no upper bound, and "-5" gives min "" and max "5",
		// because a blank bound resolves to null and is skipped.
		String min = expression.substring(0,index);
		String max = expression.substring(index + 1,expression.length());
		return checkRange(value, resolveDouble(weAppCore,min.trim()), resolveDouble(weAppCore,max.trim()));
	}
	
	protected boolean checkRange(Object value,Double min,Double max){
		boolean ret = true;
		Double number = parseNumber(value);
		// A value that parseNumber cannot read passes, and a null bound is not checked.
		if(number == null){
			return ret;
		}
		if(min != null){
			ret = number >= min;
		}
		if(ret && max != null){
			ret = ret && (number <= max);
		}
		return ret;
	}
	
	abstract Double parseNumber(Object value);

}
