// Stand-in for the on-device AI SDK's model trigger kinds (com.tmall.android.dai.model.DAIModelTriggerType): after another model, on a tracked event.
package com.tmall.android.dai.model;

public enum DAIModelTriggerType {
    After, Ut
}
