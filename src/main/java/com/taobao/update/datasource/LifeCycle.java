/*
 * Callback contract for three app lifecycle events: foreground, background and exit.
 */
package com.taobao.update.datasource;

public interface LifeCycle {
    void onForeground();
    void onBackground();
    void onExit();
}
