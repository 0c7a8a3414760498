// Stand-in for the newer cart SDK's page source (com.taobao.wireless.trade.mcart.sdk.constant.CartFrom): which cart a
// page shows; the request sends its value.
package com.taobao.wireless.trade.mcart.sdk.constant;

public enum CartFrom {
    DEFAULT_CLIENT("default_client"),
    TAOBAO_CLIENT("taobao_client"),
    TMALL_CLIENT("tmall_client"),
    TSM_NATIVE_TAOBAO("tsm_native_taobao"),
    TSM_NATIVE_TMALL("tsm_native_tmall"),
    DEFAULT_CLIENT_CROSS_STORE("default_client_cross_store"),
    TAOBAO_CLIENT_CROSS_STORE("taobao_client_cross_store"),
    TSM_NATIVE_TAOBAO_CROSS_STORE("tsm_native_taobao_cross_store");

    private final String value;

    CartFrom(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
