/*
 * Application subclass whose startup hands itself to JuDetailInitializer after the base onCreate
 * completes.
 */
package com.taobao.ju.android.detail;

import android.app.Application;

public class JuDetailApp extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        JuDetailInitializer.init(this);
    }
}
