package com.taobao.weapp.form.validate.rule;

import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;

/** Stand-in for the WeApp SDK's EmailValidator (not in the first commit): the e-mail check of a form field. */
public class EmailValidator extends RegexValidator {
    private static final String EMAIL = "[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+";

    /** The value is an e-mail address, whatever the expression; an empty value passes. */
    @Override
    public boolean validate(WeAppCore weAppCore, WeAppFormDO weAppComponentDO, WeAppFormParamDO weAppFormParamDO,
            String expression, Object value) {
        return super.validate(weAppCore, weAppComponentDO, weAppFormParamDO, EMAIL, value);
    }
}
