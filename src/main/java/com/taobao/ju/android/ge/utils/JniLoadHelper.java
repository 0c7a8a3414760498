/*
 * Loads a native library by its short name and remembers the outcome per name in a static map.
 */
package com.taobao.ju.android.ge.utils;

import android.util.Log;

import java.util.HashMap;

public class JniLoadHelper {
    private static HashMap<String, Boolean> loadedLibraries = new HashMap<String, Boolean>(1);

    private JniLoadHelper() { }

    /**
     * load jni lib
     * @param libraryName 不含前缀和后缀的库名
     * @return 成功返回true, 失败返回false
     */
    public static boolean load(String libraryName) {
        Boolean isLoaded = loadedLibraries.get(libraryName);
        // A name that was never tried, or whose last attempt failed, is tried again; after a
        // success it is never loaded a second time.
        if (isLoaded == null || !isLoaded) {
            boolean result = false;
            try {
                System.loadLibrary(libraryName);
                result = true;
            }
            catch (Throwable e) {
                Log.e("ge_JniLoadHelper", "load jni lib ["+libraryName+"] fail.", e);
            }
            loadedLibraries.put(libraryName, result);
        }

        return loadedLibraries.get(libraryName);
    }
}
