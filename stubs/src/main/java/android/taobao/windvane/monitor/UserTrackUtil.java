// Stand-in for WindVane's analytics helper (android.taobao.windvane.monitor.UserTrackUtil): analytics has nothing behind it.
package android.taobao.windvane.monitor;

public class UserTrackUtil {

    public static void commitEvent(int eventId, Object arg1, Object arg2, Object arg3, Object args) {
    }
}
