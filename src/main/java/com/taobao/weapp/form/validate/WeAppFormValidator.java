/*
 * Contract for one rule check: given the rule's expression string and a value, return whether the
 * value passes.
 */
package com.taobao.weapp.form.validate;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;

public interface WeAppFormValidator {
	
	public boolean validate(WeAppCore engine,WeAppFormDO wafdo, WeAppFormParamDO wfpdo, String expression,Object value);
	
}
