// Stand-in for the on-device AI SDK's tensor data types (com.tmall.android.dai.model.DAIModelDataType).
package com.tmall.android.dai.model;

public enum DAIModelDataType {
    Int("int"), Int64("int64"), Float("float"), Double("double"), String("string"), Byte("byte");

    private final java.lang.String value;

    DAIModelDataType(java.lang.String value) {
        this.value = value;
    }

    /** The type's name as the tensor engine takes it. */
    public java.lang.String toStringVaule() {
        return value;
    }
}
