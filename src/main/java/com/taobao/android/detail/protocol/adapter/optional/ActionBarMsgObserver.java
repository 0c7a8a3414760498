package com.taobao.android.detail.protocol.adapter.optional;

/**
 * Holds the action bar message count. The message adapter writes new counts through setMsgCount.
 */
public interface ActionBarMsgObserver {

    /**
     * get action bar notification count
     * @return count
     */
    public int getMsgCount();

    /**
     * update action bar notification count
     */
    public void setMsgCount(int count);

}
