package com.taobao.weapp.form.validate;

/** Stand-in for the WeApp SDK's WeAppFormValidateType (not in the first commit): how the fields of a form are checked. */
public enum WeAppFormValidateType {
    /** Every field is checked and every error collected. */
    all,
    /** The check stops at the first field with an error. */
    single;

    public static WeAppFormValidateType getType(String name) {
        return single.name().equals(name) ? single : all;
    }

    public boolean isBreak() {
        return this == single;
    }
}
