// Stand-in for the remote service locator (com.taobao.android.service): binds another process's service by its
// interface. No such services run beside this app, so each lookup finds none.
package com.taobao.android.service;

import android.content.Context;

public class Services {
    public static <T> T get(Context context, Class<T> type) {
        return null;
    }

    /** Releases a service that get bound: none is, so nothing to release. */
    public static void unget(Context context, Object service) {
    }
}
