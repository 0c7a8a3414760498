/*
 * Holds a shared log tag, the same value UrlDivaEffectView passes to Log.e.
 */
package com.taobao.android.diva.ext.model;

public class DivaExtLogger {

    public static final String TAG = "DIVA_EXT";

}
