package com.taobao.weapp.form.validate.defaults;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;

/** Stand-in for the WeApp SDK's AbstractWeAppFormValidatorRange (not in the first commit): a validator of a number made from the value against a range. */
public abstract class AbstractWeAppFormValidatorRange extends AbstractWeAppFormValidator {
    /** The value's number is within the expression's inclusive range "min-max" (a side may be empty). */
    @Override
    public boolean validate(WeAppEngine engine, WeAppFormDO form, WeAppFormParamDO formParam, String expression, Object value) {
        Double number = getComparedNumber(value);
        int dash = expression == null ? -1 : expression.indexOf('-', 1);
        if (number == null || dash < 0) {
            return true;
        }
        String min = expression.substring(0, dash).trim();
        String max = expression.substring(dash + 1).trim();
        return (min.isEmpty() || number >= Double.parseDouble(min)) && (max.isEmpty() || number <= Double.parseDouble(max));
    }

    abstract Double getComparedNumber(Object value);
}
