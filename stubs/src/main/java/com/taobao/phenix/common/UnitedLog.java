// Stand-in for Phenix's UnitedLog (image engine): a debug line about one image path, to android.util.Log.
package com.taobao.phenix.common;

import android.util.Log;

public class UnitedLog {
    public static void dp(String module, String path, String format, Object... args) {
        Log.d("Phenix", "[" + module + "] " + path + " " + String.format(format, args));
    }
}
