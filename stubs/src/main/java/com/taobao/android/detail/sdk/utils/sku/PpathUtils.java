// Stand-in for the detail SDK's PpathUtils (outside code that nobody holds): prop paths are "pid:vid;pid:vid".
package com.taobao.android.detail.sdk.utils.sku;

public class PpathUtils {
    public static String joinPropValueId(String pid, String vid) {
        return pid + ":" + vid;
    }

    /** The pid of one "pid:vid" pair. */
    public static String extractPropStrId(String propValueId) {
        if (propValueId == null) {
            return null;
        }
        int i = propValueId.indexOf(':');
        return i < 0 ? propValueId : propValueId.substring(0, i);
    }

    /** The vid of one "pid:vid" pair. */
    public static String extractPropStrVId(String propValueId) {
        if (propValueId == null) {
            return null;
        }
        int i = propValueId.indexOf(':');
        return i < 0 ? null : propValueId.substring(i + 1);
    }
}
