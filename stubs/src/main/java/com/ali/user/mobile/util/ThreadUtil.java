// Stand-in for the sign-in SDK's com.ali.user.mobile.util.ThreadUtil: whether the caller is on the main thread.
package com.ali.user.mobile.util;

import android.os.Looper;

public class ThreadUtil {

    public static boolean checkMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
