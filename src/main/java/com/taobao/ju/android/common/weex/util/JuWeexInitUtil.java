/*
 * Keeps one static boolean that callers set and read through plain accessors; it starts false and
 * is not synchronised.
 */
package com.taobao.ju.android.common.weex.util;

/**
 * 提供weex初始化使用的对外接口
 */
public class JuWeexInitUtil {

    private static boolean isInitWeex = false;

    public static void setIsInit(boolean init) {
        isInitWeex = init;
    }

    public static boolean getIsInit() {
        return isInitWeex;
    }

}
