// Stand-in for the old Ju SDK's time helper (com.taobao.jusdk.util): the server's time, as the app keeps it in step.
package com.taobao.jusdk.util;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

public class TimeUtil {
    public static long currentTime() {
        return ServerTimeSynchronizer.getLocalServTime();
    }
}
