// Stand-in for com.uploader.a.b: the upload service's environment (0 online, 1 pre-release, 2 daily) and app key.
package com.uploader.a;

import android.content.Context;

public class b {
    public int environment;

    public b(Context context) {
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getAppKey() {
        return null;
    }
}
