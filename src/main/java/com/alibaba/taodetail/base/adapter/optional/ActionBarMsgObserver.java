package com.alibaba.taodetail.base.adapter.optional;

/**
 * Holds one activity's action-bar message count and is updated by IActionBarMsgAdapter.
 */
public interface ActionBarMsgObserver {

    /**
     * get current activity's action-bar message count
     */
    int getMsgCount();

    /**
     * set current activity's action-bar message count
     */
    void setMsgCount(int count);
}
