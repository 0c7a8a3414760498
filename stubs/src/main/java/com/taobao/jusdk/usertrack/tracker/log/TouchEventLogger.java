// Stand-in for the old Ju SDK's touch-event logger (in no part): analytics has nothing behind it, so a touch
// event is only written to the debug log.
package com.taobao.jusdk.usertrack.tracker.log;

import android.util.Log;
import android.view.MotionEvent;

public class TouchEventLogger {

    public static void log(String label, MotionEvent event) {
        Log.d("TouchEventLogger", label + " " + MotionEvent.actionToString(event.getAction()));
    }
}
