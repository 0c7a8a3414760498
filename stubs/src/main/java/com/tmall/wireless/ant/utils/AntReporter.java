// Stand-in for the A/B test SDK's error reports com.tmall.wireless.ant.utils.AntReporter: there is no analytics
// service, so a protect point (a caught error) goes to the Android log.
package com.tmall.wireless.ant.utils;

import android.util.Log;

public class AntReporter {

    public static void commitAntProtectPoint(Throwable t) {
        commitAntProtectPoint("ant", t);
    }

    public static void commitAntProtectPoint(String errorKey, Throwable t) {
        Log.w("ant", errorKey, t);
    }
}
