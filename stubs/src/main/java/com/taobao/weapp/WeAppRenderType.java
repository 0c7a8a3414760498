package com.taobao.weapp;

/** Stand-in for the WeApp SDK's WeAppRenderType (not in the first commit): how a render was started. */
public enum WeAppRenderType {
    RENDER_WITH_PAGE_NAME(1), RENDER_WITH_COMPONENT_TYPE(2), RENDER_WITH_PROTOCOL_STRING(3), RENDER_WITH_PROTOCOL_OBJECT(4);

    public final int typeId;

    WeAppRenderType(int typeId) {
        this.typeId = typeId;
    }
}
