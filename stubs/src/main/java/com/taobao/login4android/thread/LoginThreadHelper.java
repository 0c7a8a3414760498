// Stand-in for com.taobao.login4android.thread.LoginThreadHelper: thread and process helpers of the sign-in SDK.
package com.taobao.login4android.thread;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LoginThreadHelper {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getCurProcessName(Context context) {
        return Application.getProcessName();
    }

    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
