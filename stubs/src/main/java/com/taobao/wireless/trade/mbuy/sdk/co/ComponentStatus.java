// Stand-in for the checkout engine's component status (com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus).
package com.taobao.wireless.trade.mbuy.sdk.co;

public enum ComponentStatus {
    NORMAL, HIDDEN, DISABLE;

    public static ComponentStatus getComponentStatusByDesc(String desc) {
        for (ComponentStatus status : values()) {
            if (status.name().equalsIgnoreCase(desc)) {
                return status;
            }
        }
        return NORMAL;
    }
}
