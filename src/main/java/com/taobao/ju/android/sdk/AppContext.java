package com.taobao.ju.android.sdk;

import android.app.Application;

public class AppContext extends Global {

    /** The application, under the name that the embedded version's helpers call. */
    public static Application getContext() {
        return getApplication();
    }
}
