// Stand-in for the photo picker's cache folder (com.taobao.android.pissarro.util, not in the tree).
package com.taobao.android.pissarro.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
