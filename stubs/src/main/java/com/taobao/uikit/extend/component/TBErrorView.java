// Stand-in for the UI kit's error view (com.taobao.uikit.extend.component.TBErrorView): its error report, written to the log.
package com.taobao.uikit.extend.component;

import android.util.Log;

import com.taobao.uikit.extend.component.error.Error;

public class TBErrorView {

    public static void doReport(String title, String message, String page, Error error) {
        Log.w("TBErrorView", page + ": " + title + " " + message + (error == null ? "" : " " + error.api + " " + error.errorCode));
    }
}
