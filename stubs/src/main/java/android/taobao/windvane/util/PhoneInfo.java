// Stand-in for WindVane's device info helper (android.taobao.windvane.util): device identifiers are not read, so they are empty.
package android.taobao.windvane.util;

import android.content.Context;

public class PhoneInfo {
    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }
}
