package com.taobao.weapp.component.interfaces;

/** Stand-in for the WeApp SDK's IWeappReloadComponent (not in the first commit): a component whose images are dropped while it is off screen and loaded again when back. */
public interface IWeappReloadComponent {
    void reLoadImage(boolean load);
}
