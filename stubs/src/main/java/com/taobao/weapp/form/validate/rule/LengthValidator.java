package com.taobao.weapp.form.validate.rule;

import java.util.List;

/** Stand-in for the WeApp SDK's LengthValidator (not in the first commit): the length check of a form field. */
public class LengthValidator extends NumberRangeValidator {
    /** A text's length or a list's size is checked against the range ("min-max"). */
    @Override
    Double parseNumber(Object value) {
        if (value instanceof String) {
            return (double) ((String) value).length();
        }
        if (value instanceof List) {
            return (double) ((List<?>) value).size();
        }
        return null;
    }
}
