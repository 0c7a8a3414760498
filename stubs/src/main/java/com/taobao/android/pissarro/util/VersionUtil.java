// Stand-in for the photo picker's platform version check (com.taobao.android.pissarro.util, not in the tree).
package com.taobao.android.pissarro.util;

import android.os.Build;

public class VersionUtil {
    public static boolean isAndroidLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
