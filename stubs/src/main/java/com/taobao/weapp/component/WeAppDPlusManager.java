package com.taobao.weapp.component;

/** Stand-in for the WeApp SDK's WeAppDPlusManager (not in the first commit): keeps nothing here: the D+ data service is not in the tree. */
public class WeAppDPlusManager {
    public void destroy() {
    }
}
