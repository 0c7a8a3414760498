/*
 * Holds one process-wide flag recording whether Weex initialisation succeeded; it starts false
 * until setIsInit is called.
 */
package com.taobao.ju.android.common.weex.util;

/**
 * weex初始化状态
 *
 */
public class WeexInitState {

    /**
     * weex 是否初始化成功
     */
    private static boolean initialized = false;

    public static void setIsInit(boolean value) {
        initialized = value;
    }

    public static boolean getIsInit() {
        return initialized;
    }
}
