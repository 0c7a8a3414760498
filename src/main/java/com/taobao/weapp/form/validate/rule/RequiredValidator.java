/*
 * Passes only when the value is non-null and its string form is not empty; the expression is
 * ignored, so no pattern applies.
 */
package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.utils.StringUtils;

public class RequiredValidator extends RegexValidator {

	@Override
	public boolean validate(WeAppCore weAppCore,WeAppFormDO weAppComponentDO,WeAppFormParamDO weAppFormParamDO,String expression, Object value) {
		return value != null && !StringUtils.isEmpty(value.toString());
	}

}
