// Stand-in for the security SDK's (mssdk) log: hands each line on to android.util.Log.
package com.ali.money.shield.mssdk.util;

import android.util.Log;

public class SdkLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
