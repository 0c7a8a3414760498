/*
 * Loads native libraries by name or by absolute path and records each outcome, success or failure,
 * in one static map keyed by that name or path, so a repeat request returns the cached result
 * without retrying.
 */
package com.taobao.android.goldeneye.library;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class JniLoader {
    private static HashMap<String, Boolean> loadedLibraries = new HashMap<>(1);

    private JniLoader() {
    }

    static boolean loadLibrary(String libName) {
        Boolean cached = loadedLibraries.get(libName);
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean loaded = false;
        // Any Throwable, including UnsatisfiedLinkError, is logged and becomes a false result,
        // which is cached as well.
        try {
            System.loadLibrary(libName);
            loaded = true;
        } catch (Throwable t) {
            Log.e("ge_JniLoadHelper", "load jni lib [" + libName + "] failed.", t);
        }
        loadedLibraries.put(libName, Boolean.valueOf(loaded));
        return loaded;
    }

    static boolean loadLibraryFromPath(String libPath) {
        // A missing file returns false before the cache is checked and is not cached, so the same
        // path can still load once the file exists.
        if (!new File(libPath).exists()) {
            return false;
        }
        Boolean cached = loadedLibraries.get(libPath);
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean loaded = false;
        try {
            System.load(libPath);
            loaded = true;
            StringBuilder sb = new StringBuilder();
            sb.append("load jni lib [");
            sb.append(libPath);
            sb.append("] success.");
            sb.toString();
        } catch (Throwable t) {
            Log.e("ge_JniLoadHelper", "load jni lib [" + libPath + "] failed.", t);
        }
        loadedLibraries.put(libPath, Boolean.valueOf(loaded));
        return loaded;
    }
}
