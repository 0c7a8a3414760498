// Stand-in for the log service's setup (com.taobao.tao.log.TLogInitializer), shadowing the held copy that needs the missing recorder, buffer and uploader; log output goes to android.util.Log.
package com.taobao.tao.log;

import android.content.Context;

public class TLogInitializer {

    public static void init(Context context, String logDir, String filePrefix) {
    }

    public static void setEnvironment(IEnvironment environment) {
    }

    public static void setTLogResponse(ITLogResponse response) {
    }

    public static void setTLogController(TLogController controller) {
    }
}
