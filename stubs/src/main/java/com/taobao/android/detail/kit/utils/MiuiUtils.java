// Stand-in for the detail kit's MiuiUtils: whether a floating window (the three-row toast) may show; only MIUI asks for the permission.
package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class MiuiUtils {

    public static boolean isMiuiFloatWindowOpAllowed(Context context) {
        return !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || Settings.canDrawOverlays(context);
    }
}
