// Stand-in for com.taobao.orange.util.AndroidUtil: tells the main process by its name.
package com.taobao.orange.util;

import android.app.Application;
import android.content.Context;

public class AndroidUtil {

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
