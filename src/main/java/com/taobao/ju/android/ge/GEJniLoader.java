/*
 * Loads a native library via System.load, which requires an absolute file path.
 */
package com.taobao.ju.android.ge;

import com.taobao.ju.android.injectproviders.IJniLoaderManager;

public class GEJniLoader implements IJniLoaderManager.JniLoader{

    @Override
    public void loadExternalSo(String soPath) {
        System.load(soPath);
    }

}
