// Stand-in for the pop layer SDK's config cache com.alibaba.poplayer.ConfigCache: only its check of a config string that
// 001's timer1111 classes call (a set of names is empty when it holds nothing but blanks).
package com.alibaba.poplayer;

import android.text.TextUtils;

public class ConfigCache {

    public static boolean isConfigStringEmpty(String config) {
        return config == null || TextUtils.isEmpty(config.trim());
    }
}
