// Stand-in for the on-device AI SDK's model output (com.tmall.android.dai.model.DAIModelOutput): a tensor's name, type and length.
package com.tmall.android.dai.model;

public class DAIModelOutput {
    private final String name;
    private final DAIModelDataType dataType;
    private final int dataLength;

    public DAIModelOutput(String name, DAIModelDataType dataType, int dataLength) {
        this.name = name;
        this.dataType = dataType;
        this.dataLength = dataLength;
    }

    public String getName() { return name; }

    public DAIModelDataType getDataType() { return dataType; }

    public int getDataLength() { return dataLength; }
}
