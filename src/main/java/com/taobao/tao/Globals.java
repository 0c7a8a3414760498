/*
 * Returns the application held by AppContext, with calls synchronized on the Globals class.
 */
package com.taobao.tao;

import android.app.Application;

import com.taobao.ju.android.sdk.AppContext;

public class Globals {

    public static synchronized Application getApplication() {
        return AppContext.getApplication();
    }
}
