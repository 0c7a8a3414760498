/*
 * Formats distances in metres for display and checks the fine-location permission without
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;

/**
 *  地理位置获取的工具类。
 */
public class LocationUtil {
    private static final String TAG = LocationUtil.class.getSimpleName();
    private static DecimalFormat decimalFormat = null;


    /**
     * 格式化距离信息
     */
    public static String formatDistance(double dis){
        // Created on first use and shared by every later call.
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("#.0");
        }
        // "#.0" keeps one decimal with no forced leading zero. 523 gives "523.0 m" and 0.5 gives
        // ".5 m". 1500 gives "1.5 km", exactly 50000 gives "50.0 km", and 50001 gives ">50km".
        if (dis < 1000) {
            return decimalFormat.format(dis) + " m";
        } else if(dis > 50000){
            return ">50km";
        } else {
            return decimalFormat.format(dis/1000) + " km";
        }
    }

    /**
     * 是否获取了精准定位权限
     */
    public static boolean hasFineLocationPermission(Context context){
        boolean rtn = true;
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        // Stays -1, the denied value, if the check throws, so an exception is reported as no
        // permission.
        int res = -1;
        try {
            res = context.checkCallingOrSelfPermission(permission);
        } catch (Exception e) {
            LogUtil3.logError(TAG, e);
        }
        if (res != PackageManager.PERMISSION_GRANTED)
        {
            rtn = false;
        }
        return rtn;
    }


}
