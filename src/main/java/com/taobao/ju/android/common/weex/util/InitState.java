/*
 * Holds one process-wide flag that stays false until setIsInit changes it and is shared by every
 * caller.
 */
package com.taobao.ju.android.common.weex.util;

public class InitState {
    private static boolean isInit = false;
    public static void setIsInit(boolean init) {
        isInit = init;
    }
    public static boolean getIsInit() {
        return isInit;
    }
}
