/*
 * Collects device, city and package details into static fields that other code reads directly. The
 * model string and SDK number are computed when the class loads. init fills in the other fields
 * once, from the telephony service, a private preferences file named "tw_prefs" and the package
 * manager. Exceptions are swallowed, so any field whose source fails stays null.
 */
package android.taobao.locate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    public static String imei = null;
    public static String imsi = null;
    public static String deviceModel = android.os.Build.MODEL + ";"
            + android.os.Build.VERSION.RELEASE + ";android_sdk_" + android.os.Build.VERSION.SDK;
    /**
     * Parses the SDK string during class initialization, so a non-numeric value would make the
     * class fail to load.
     */
    public static int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
    public static String packageName = null;
    public static String versionName = null;
    public static String cityId = null;
    public static String cityName = null;
    public static String cityCode = null;

    private static SharedPreferences prefs;
    private static boolean initialized = false;

    public static void init(Context context) {
        if (initialized == true) {
            return;
        } else {
            // The flag is set before any work is done, so an init that throws is never retried;
            // later calls return at once even if fields stayed null.
            initialized = true;
            try {
                prefs = context.getSharedPreferences("tw_prefs", Context.MODE_PRIVATE);
                // This inner try lets a failure reading the device IDs still fall through to the
                // city and package steps.
                try {
                    loadDeviceIds(context);
                } catch (Exception e) {
                }
                loadCity(prefs);
                loadPackageInfo(context);
            } catch (Exception e) {
            }
        }
    }

    /**
     * When prefs is null the city fields are left untouched; a missing key yields null.
     */
    private static void loadCity(SharedPreferences prefs) {
        if (prefs != null) {
            cityId = prefs.getString("client_cityId", null);
            cityName = prefs.getString("client_cityName", null);
            cityCode = prefs.getString("client_cityCode", null);
        }
    }

    private static void loadPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            // Assigned only after getPackageInfo succeeds, so on NameNotFoundException both
            // versionName and packageName stay null.
            DeviceInfo.packageName = packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void loadDeviceIds(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager may return null for either ID when it is unavailable.
        imei = telephonyManager.getDeviceId();
        imsi = telephonyManager.getSubscriberId();
    }
}
