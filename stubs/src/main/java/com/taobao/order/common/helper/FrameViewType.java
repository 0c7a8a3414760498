// Stand-in for the order SDK's frame view kinds (not in the tree): the keys of FrameHolderIndexImp's factories.
package com.taobao.order.common.helper;

public enum FrameViewType {
    LOADING_VIEW("loadingView"),
    ERROR_VIEW("errorView");

    public final String desc;

    FrameViewType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
