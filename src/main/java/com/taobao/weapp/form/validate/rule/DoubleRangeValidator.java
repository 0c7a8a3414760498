/*
 * Range validator that reads values as doubles; a value that fails to parse, or a null value,
 * yields null, which checkRange treats as passing.
 */
package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.utils.WeAppLogger;

public class DoubleRangeValidator extends NumberRangeValidator {

	@Override
	Double parseNumber(Object value) {
		Double ret = null;
		try{
			ret = Double.parseDouble(value.toString());
		}catch(Exception e){
			WeAppLogger.printStackTrace(e);
		}
		return ret;
	}

}
