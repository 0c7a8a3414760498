// Stand-in for the checkout engine's component types (com.taobao.wireless.trade.mbuy.sdk.co.ComponentType): the "type" of a
// component in the build-order answer.
package com.taobao.wireless.trade.mbuy.sdk.co;

public enum ComponentType {
    BIZ("biz"), BRIDGE("bridge"), CASCADE("cascade"), DATEPICKER("datepicker"), INPUT("input"), LABEL("label"),
    MULTISELECT("multiselect"), SELECT("select"), TABLE("table"), TOGGLE("toggle"), SERVICE_CHECK_BOX("serviceCheckBox"),
    RICHSELECT("richselect"), EXPAND("expand"), VERIFICATION_CODE("verificationCode"), FLOATTIPS("floatTips"),
    SYNTHETIC("synthetic"), UNKNOWN("unknown");

    public final String desc;

    ComponentType(String desc) {
        this.desc = desc;
    }

    public static ComponentType getComponentTypeByDesc(String desc) {
        for (ComponentType type : values()) {
            if (type.desc.equalsIgnoreCase(desc)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
