/*
 * Loads a native library from an absolute file path through System.load, serving as the app's JNI
 * loader.
 */
package com.taobao.ju.android.ge;

import com.taobao.ju.android.injectproviders.IJniLoaderManager;

public class ExternalSoLoader implements IJniLoaderManager.JniLoader {
    @Override
    public void loadExternalSo(String absolutePath) {
        System.load(absolutePath);
    }
}
