package com.taobao.weapp.form.validate.defaults;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.form.validate.WeAppFormValidator;

/** Stand-in for the WeApp SDK's AbstractWeAppFormValidator (not in the first commit): the base of the engine-side validators. */
public abstract class AbstractWeAppFormValidator implements WeAppFormValidator {
    public boolean validate(WeAppCore core, WeAppFormDO form, WeAppFormParamDO formParam, String expression, Object value) {
        return validate(core instanceof WeAppEngine ? (WeAppEngine) core : null, form, formParam, expression, value);
    }

    public abstract boolean validate(WeAppEngine engine, WeAppFormDO form, WeAppFormParamDO formParam, String expression,
            Object value);
}
