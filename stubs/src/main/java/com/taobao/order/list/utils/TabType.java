// Stand-in for the order SDK's list tab codes (not in the tree): the tab the list opens on without one.
package com.taobao.order.list.utils;

public enum TabType {
    ALL("all");

    public final String value;

    TabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
