// Stand-in for the locate SDK's log switch (android.taobao.locate, outside code that can't be had): debug logging
// is off; lines go to the Android log.
package android.taobao.locate;

import android.util.Log;

class LogConfig {

    static boolean debugEnabled = false;
    private static final LogConfig INSTANCE = new LogConfig();

    static LogConfig getInstance() {
        return INSTANCE;
    }

    static void infoLog(String msg) {
        Log.i("locate", msg);
    }

    void debugLog(String msg) {
        if (debugEnabled) {
            Log.d("locate", msg);
        }
    }
}
