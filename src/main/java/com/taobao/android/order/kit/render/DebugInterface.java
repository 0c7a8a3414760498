/*
 * Lets the host report whether it is running in a debug environment.
 */
package com.taobao.android.order.kit.render;

public interface DebugInterface {
    public boolean isDebugEnvironment();
}
