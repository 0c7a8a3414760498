/*
 * Contract for reporting the current page name to user tracking again.
 */
package com.taobao.ju.android.luaview.bridge.ut;

public interface ILuaUT {
    /**
     * 重新上报下pageName
     */
    void reUpdatePageName();
}
