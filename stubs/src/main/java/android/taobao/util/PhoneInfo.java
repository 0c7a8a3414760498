// Stand-in for the old SDK's device info helper (android.taobao.util, outside code that can't be had): device
// identifiers (IMEI, IMSI, MAC, serial) are not read, so they are empty; the Android id is the system setting's.
package android.taobao.util;

import android.content.Context;
import android.provider.Settings;

public class PhoneInfo {

    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getOriginalImei(Context context) {
        return "";
    }

    public static String getOriginalImsi(Context context) {
        return "";
    }

    public static String getLocalMacAddress(Context context) {
        return "";
    }

    public static String getSerialNum() {
        return "";
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
