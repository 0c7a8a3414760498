package com.taobao.jsengine;

/** Stand-in for the JS engine SDK's ValueType (not in the first commit): the binding maps a script may read or change. */
public enum ValueType {
    DATA_BINDING("dataBinding"), STYLE_BINDING("styleBinding");

    private final String valueType;

    ValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getValueType() {
        return valueType;
    }
}
