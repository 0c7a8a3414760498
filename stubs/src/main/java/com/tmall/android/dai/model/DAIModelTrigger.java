// Stand-in for the on-device AI SDK's model trigger (com.tmall.android.dai.model.DAIModelTrigger): a kind and its data.
package com.tmall.android.dai.model;

public class DAIModelTrigger {
    private DAIModelTriggerType type;
    private Object data;

    public DAIModelTriggerType getType() {
        return type;
    }

    public void setType(DAIModelTriggerType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
