// Stand-in for the remote config SDK's com.taobao.orange.util.ProcessUtils: whether this is the app's main process.
package com.taobao.orange.util;

import android.app.Application;
import android.content.Context;

public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
