// Stand-in for the A/B test SDK's log com.tmall.wireless.ant.utils.AntLogger: writes to the Android log.
package com.tmall.wireless.ant.utils;

import android.util.Log;

public class AntLogger {

    public static void info(String... messages) {
        StringBuilder sb = new StringBuilder();
        for (String m : messages) {
            sb.append(m);
        }
        Log.i("ant", sb.toString());
    }

    public static void exception(Throwable t) {
        Log.w("ant", t);
    }
}
