/*
 * Lists the built-in form parameter parsers, keyed by constant name, as register types that
 * FormParamRegistry passes to its lookups.
 */
package com.taobao.weapp.form.param;

import com.taobao.weapp.form.param.parsers.ListFormParamParser;
import com.taobao.weapp.form.param.parsers.StringFormParamParser;
import com.taobao.weapp.register.WeAppRegisterType;

/**
 * 内置表单参数处理器类型
 *
 */
public enum WeAppFormParamType implements WeAppRegisterType<Class<? extends WeAppFormParamParser>> {
    string(StringFormParamParser.class), list(ListFormParamParser.class);

    /**
     * Parser class returned by both getValidatorClass and getType.
     */
    private Class<? extends WeAppFormParamParser> mClazz;

    private WeAppFormParamType(Class<? extends WeAppFormParamParser> clazz) {
        this.mClazz = clazz;
    }

    public Class<? extends WeAppFormParamParser> getValidatorClass() {
        return mClazz;
    }

    /* (non-Javadoc)
     * @see com.taobao.weapp.register.WeAppRegisterType#getName()
     */
    public String getName() {
        return this.name();
    }

    /* (non-Javadoc)
     * @see com.taobao.weapp.register.WeAppRegisterType#isEqualTo(java.lang.String)
     */
    public boolean isEqualTo(String name) {
        // Matches on the constant name, so "list" selects ListFormParamParser; name() is never
        // null, so a null name never matches, and matching is case-sensitive.
        return name == null ? name() == null : getName().equals(name);
    }

    public Class<? extends WeAppFormParamParser> getType() {
        return getValidatorClass();
    }
}
