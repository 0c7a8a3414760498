// Stand-in for the cart engine's network types (com.taobao.wireless.trade.mcart.sdk.utils.NetType).
package com.taobao.wireless.trade.mcart.sdk.utils;

public enum NetType {
    NET_TYPE_UNKNOW(0), NET_TYPE_WIFI(1), NET_TYPE_23G(2);

    private final int code;

    NetType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
