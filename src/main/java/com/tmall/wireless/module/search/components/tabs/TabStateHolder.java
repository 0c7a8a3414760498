/*
 * Holds one mutable mode value that tabs can share through TabItem.
 */
package com.tmall.wireless.module.search.components.tabs;

public class TabStateHolder {
    /**
     * view的不同状态；具体状态由子类自定义
     */
    public int mode;
}
