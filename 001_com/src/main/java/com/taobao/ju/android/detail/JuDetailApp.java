/*
 * Runs the detail module's one-time setup when the application is created.
 */
package com.taobao.ju.android.detail;

import android.app.Application;

public class JuDetailApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DetailInitializer.init();
    }

}
