// Stand-in for the on-device AI SDK's after-trigger data (com.tmall.android.dai.model.DAIModelAfterData): the model that runs first.
package com.tmall.android.dai.model;

public class DAIModelAfterData {
    private final String modelName;

    public DAIModelAfterData(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
