// Stand-in for the newer cart SDK's page source (com.taobao.wireless.trade.mcart.sdk.constant.CartFrom): which cart a
// page shows; the request sends its value.
package com.taobao.wireless.trade.mcart.sdk.constant;

public enum CartFrom {
    DEFAULT_CLIENT("default_client"),
    TAOBAO_CLIENT("taobao_client"),
    TMALL_CLIENT("tmall_client"),
    TSM_NATIVE_TAOBAO("tsm_native_taobao"),
    TSM_NATIVE_TMALL("tsm_native_tmall");

    private final String value;

    CartFrom(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
