// Stand-in for the self-update SDK's runtime com.taobao.update.framework.UpdateRuntime (the start called it by a short
// name, framework.d): keeps the application that the start hands it, with the app's ttid, name and group; there is no
// update server, so nothing more is set up.
package com.taobao.update.framework;

import android.content.Context;

public class UpdateRuntime {

    private static Context sContext;

    public static void init(Context context, String ttid, String appName, String group) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void log(String msg) {
        android.util.Log.d("update", msg);
    }
}
