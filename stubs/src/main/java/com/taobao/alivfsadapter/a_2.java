// Stand-in for the file storage adapter com.taobao.alivfsadapter.a_2: only remembers that it was initialized.
package com.taobao.alivfsadapter;

import android.app.Application;

public class a_2 {

    private static final a_2 sInstance = new a_2();
    private boolean mInitialized;

    public static a_2 getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void ensureInitialized(Application application) {
        mInitialized = true;
    }
}
