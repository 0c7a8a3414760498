// Stand-in for the locate SDK's Logger (android.taobao.locate): writes to the Android log.
package android.taobao.locate;

import android.util.Log;

class Logger {
    static void log(String msg) {
        Log.d("locate", msg);
    }
}
