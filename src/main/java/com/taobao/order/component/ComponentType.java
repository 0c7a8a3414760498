/*
 * Maps a component node's "type" string to LABEL, BIZ, CHECKBOX or UNKNOWN using a map built once
 * at class initialisation. Lookups are exact and fall back to UNKNOWN, which lets ComponentFactory
 * switch on the result without a null check.
 */
package com.taobao.order.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易订单组件类型
 */
public enum ComponentType {
    LABEL(1, "label"),
    BIZ(2, "biz"),
    /**
     * The description is mixed case, so a node typed "checkbox" maps to UNKNOWN.
     */
    CHECKBOX(3, "checkBox"),
    UNKNOWN(99, "unknown");

    public int index;

    public String desc;

    private static Map<String, ComponentType> typesByDesc = new HashMap<String, ComponentType>();

    static {
        for (ComponentType componentType : ComponentType.values()) {
            typesByDesc.put(componentType.desc, componentType);
        }
    }

    ComponentType(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public static ComponentType getComponentTypeByDesc(String desc) {
        ComponentType componentType = typesByDesc.get(desc);
        return componentType == null ? UNKNOWN : componentType;
    }

    /**
     * The count includes UNKNOWN, so it is 4.
     */
    public static int size() {
        return values().length;
    }
}
