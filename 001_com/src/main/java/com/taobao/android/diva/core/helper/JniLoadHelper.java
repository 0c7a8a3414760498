/*
 * Loads native libraries by name or by absolute file path and records each attempt's result in a
 * static map. Later calls for the same name or path return the recorded outcome without loading
 * again. A failed load is recorded too, so it is never retried.
 */
package com.taobao.android.diva.core.helper;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class JniLoadHelper {
    private static final String TAG = "diva_JniLoadHelper";

    /**
     * Holds library names from load and file paths from loadExternalSo in one map, keyed by the
     * exact string passed in.
     */
    private static HashMap<String, Boolean> sLoadedMap = new HashMap<>(1);

    private JniLoadHelper() {
    }

    public static boolean load(String name) {
        Boolean hasLoaded = sLoadedMap.get(name);
        if (hasLoaded != null) {
            return hasLoaded;
        } else {
            hasLoaded = false;
            try {
                System.loadLibrary(name);
                hasLoaded = true;
            } catch (Throwable t) {
                Log.e(TAG, "load jni lib [" + name + "] failed.", t);
            }
            sLoadedMap.put(name, hasLoaded);
            return hasLoaded;
        }
    }

    public static boolean loadExternalSo(String path) {
        boolean isSoExist = new File(path).exists();
        // A missing file returns false without being recorded, so the same path can still load
        // once the file appears.
        if (!isSoExist) {
            return false;
        }
        Boolean hasLoaded = sLoadedMap.get(path);
        if (hasLoaded != null) {
            return hasLoaded;
        } else {
            hasLoaded = false;
            try {
                System.load(path);
                hasLoaded = true;
                Log.d(TAG, "load jni lib [" + path + "] success.");
            } catch (Throwable t) {
                Log.e(TAG, "load jni lib [" + path + "] failed.", t);
            }
            sLoadedMap.put(path, hasLoaded);
            return hasLoaded;
        }
    }
}
