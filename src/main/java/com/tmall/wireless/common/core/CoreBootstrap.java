/*
 * The no-argument init passes a token of 0 to init(long), whose body is empty.
 */
package com.tmall.wireless.common.core;

/**
 *  进入Common时的初始化入口
 *
 */
public class CoreBootstrap {

    private static Thread initThread = null;

    private static final Integer lock = new Integer(0);

    public static void init(long handlerToken) {
    }

    public static void init() {
        init(0L);
    }

}
