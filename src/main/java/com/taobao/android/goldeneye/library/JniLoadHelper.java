/*
 * Loads native libraries, by name through System.loadLibrary or by file path through System.load.
 * Each outcome is stored in a static map keyed by that name or path. A key that was tried before
 * returns its stored result without another attempt, and this includes a stored failure.
 */
package com.taobao.android.goldeneye.library;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class JniLoadHelper {

    private static final String TAG = "ge_JniLoadHelper";

    /**
     * Holds true or false for each key tried, so a failed load is not attempted again.
     */
    private static HashMap<String, Boolean> loadedLibraries = new HashMap<String, Boolean>(
        1);

    private JniLoadHelper() {
        // 其实是不会执行到的：
    }

    /**
     * load ge jni library
     * @param libName
     * @return
     */
    static boolean loadLibrary(String libName) {
        Boolean isLoaded = loadedLibraries.get(libName);
        if (isLoaded != null) {
            return isLoaded.booleanValue();
        }
        isLoaded = Boolean.valueOf(false);
        try {
            System.loadLibrary(libName);
            isLoaded = Boolean.valueOf(true);
        } catch (Throwable e) {
            Log.e(TAG, "load jni lib [" + libName + "] failed.", e);
        }
        loadedLibraries.put(libName, isLoaded);
        return isLoaded;
    }

    /**
     * load ge jni library according to so file path
     * @param libPath
     * @return
     */
    static boolean loadLibraryFile(String libPath) {
        /**
         * If so file not exists, return false.
         */
        File soFile = new File(libPath);
        // A missing file returns false before the map is checked and is not recorded, so the same
        // path is tried again once the file exists.
        if (!soFile.exists()) {
            return false;
        }

        Boolean isLoaded = loadedLibraries.get(libPath);
        if (isLoaded != null) {
            return isLoaded.booleanValue();
        }
        isLoaded = Boolean.valueOf(false);
        try {
            System.load(libPath);
            isLoaded = Boolean.valueOf(true);

        } catch (Throwable e) {
            Log.e(TAG, "load jni lib [" + libPath + "] failed.", e);
        }
        loadedLibraries.put(libPath, isLoaded);

        return isLoaded;
    }
}
