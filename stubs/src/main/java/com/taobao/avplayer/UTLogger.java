// Stand-in for the video player SDK's tracking (com.taobao.avplayer): analytics services are not rebuilt, so an event goes to the log.
package com.taobao.avplayer;

import android.content.Context;
import android.util.Log;

public class UTLogger {
    public static void commit(Context context, String module, String point, boolean success, String errorCode, String errorMsg) {
        Log.d("UTLogger", module + "/" + point + " success=" + success + " code=" + errorCode + " " + errorMsg);
    }
}
