// Stand-in for the on-device AI SDK's model input (com.tmall.android.dai.model.DAIModelInput): a tensor's name, type and shape.
package com.tmall.android.dai.model;

public class DAIModelInput {
    public final String name;
    public final DAIModelDataType dataType;
    public final long[] dimensions;

    public DAIModelInput(String name, DAIModelDataType dataType, long[] dimensions) {
        this.name = name;
        this.dataType = dataType;
        this.dimensions = dimensions;
    }

    public String getName() { return name; }

    public DAIModelDataType getDataType() { return dataType; }

    public long[] getDimensions() { return dimensions; }
}
