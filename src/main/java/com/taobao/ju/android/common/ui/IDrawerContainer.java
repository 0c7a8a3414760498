/*
 * Contract for a container with a drawer that can be opened and closed, optionally passing a
 * Runnable when closing.
 */
package com.taobao.ju.android.common.ui;

public interface IDrawerContainer {

    public void closeDrawer();

    public void closeDrawer(Runnable callback);

    public void openDrawer();
}
