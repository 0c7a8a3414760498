package com.tmall.wireless.module.search.components.tabs;

/**
 * Tab Item 中的 Mode状态对象
 *
 */
public class TabModeState {
    /**
     * This object can be shared among tabs through setModeStateObject, so a change is seen by
     * every tab sharing it.
     */
    public int mode;
}
