// Stand-in for Taobao's app helper (com.taobao.tao.util): the app's channel id (ttid) is this app's.
package com.taobao.tao.util;

import com.taobao.ju.android.common.config.EnvConfig;

public class TaoHelper {
    public static String getTTID() {
        return EnvConfig.TTID;
    }
}
