package com.taobao.weapp;

import android.app.Application;

/** Stand-in for the WeApp SDK's WeAppGlobals (not in the first commit): the application that the engine was started in. */
public class WeAppGlobals {
    public static final int BASE_WIDTH = WeAppEnvironment.BASE_WIDTH;

    public static Application getCurrentApplication() {
        return WeAppEnvironment.getCurrentApplication();
    }
}
