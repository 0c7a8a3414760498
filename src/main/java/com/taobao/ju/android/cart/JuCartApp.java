/*
 * Runs the cart initializer once when the application process starts.
 */
package com.taobao.ju.android.cart;

import android.app.Application;

public class JuCartApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CartInitializer.init();
    }
}
