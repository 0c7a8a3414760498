// Stand-in for com.uploader.a.c: the upload service's environment setting.
package com.uploader.a;

import android.content.Context;

public class c {
    public int environment;

    public c(Context context) {
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
