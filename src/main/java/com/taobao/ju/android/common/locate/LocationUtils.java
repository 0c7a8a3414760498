/*
 * Static helpers for location handling: deciding whether a new fix should replace the current one,
 * comparing provider names, logging an AMap fix, and reading the city that GaodeLocator last
 * accepted.
 */
package com.taobao.ju.android.common.locate;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * 定位工具类
 */

public class LocationUtils {
    /**
     * 判定是否为更好的定位
     * 
     * @param loc 新定位
     * @param lastLoc 旧定位
     * @return true : 新定位更好
     */
    public static boolean isBetterLocation(Location loc, Location lastLoc) {
        // With no previous fix, any new one wins. When lastLoc is non-null, loc must be non-null
        // too, because loc.getTime is called.
        boolean res = true;
        if (lastLoc != null) {
            // 检查位置时间
            long timeDelta = loc.getTime() - lastLoc.getTime();
            // A gap of more than 120 000 ms decides on time alone: a fix 150 000 ms newer wins and
            // one 150 000 ms older loses.
            boolean isSignificantlyNewer = timeDelta > 1000 * 120;
            boolean isSignificantlyOlder = timeDelta < -1000 * 120;
            boolean isNewer = timeDelta > 0;
            if (isSignificantlyNewer) {
                res = true;
            } else if (isSignificantlyOlder) {
                res = false;
            } else {
                // 检查精度
                int accuracyDelta = (int) (loc.getAccuracy() - lastLoc.getAccuracy());
                // The float difference is truncated toward zero, so 50.0 against 50.9 gives 0 and
                // counts as neither more nor less accurate.
                boolean lessAccurate = accuracyDelta > 0;
                boolean moreAccurate = accuracyDelta < 0;
                boolean significantlyLessAccurate = accuracyDelta > 200;
                // 检查provider
                boolean sameProvider = isSameProvider(loc.getProvider(), lastLoc.getProvider());
                // Example: new accuracy 300 m, old 50 m, new fix 10 s newer. The delta of 250
                // exceeds 200, so the last branch applies and the old fix is kept. With a new
                // accuracy of 200 m from the same provider, the delta is 150 and the new fix wins.
                if (moreAccurate) {
                    res = true;
                } else if (isNewer && !lessAccurate) {
                    res = true;
                } else if (isNewer && !significantlyLessAccurate && sameProvider) {
                    res = true;
                } else {
                    res = false;
                }
            }
        }
        return res;
    }

    public static boolean isSameProvider(String provider1, String provider2) {
        boolean res = false;
        // Null-safe: two null provider names count as the same provider.
        if (provider1 == null) {
            res = provider2 == null;
        } else {
            res = provider1.equals(provider2);
        }
        return res;
    }

    public static String printLocation(AMapLocation location) {
        String desrc = null;
        // A null location is logged and null is returned; otherwise the returned text is the same
        // string that is logged.
        if (location == null) {
            Logger.i("location", "location is null");
        } else {
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();

            String cityCode = "";
            String desc = "";
            Bundle bundle = location.getExtras();
            // The extras may be absent, in which case the city code and description stay empty.
            if (bundle != null) {
                // 获取当前城市编码
                cityCode = bundle.getString("citycode");
                // 获取位置描述信息
                desc = bundle.getString("desc");
            }
            String str = ("定位成功:(" + geoLng + "," + geoLat + ")\n精    度    :"
                    + location.getAccuracy() + "米\n定位方式:" + location.getProvider() + "\n城市编码:"
                    + cityCode + "\n位置描述:" + desc + "\n省:" + location.getProvince() + "\n市："
                    + location.getCity() + "\n区(县)：" + location.getDistrict() + "\n城市编码："
                    + location.getCityCode() + "\n区域编码：" + location.getAdCode());
            Logger.i("location", str);
            desrc = str;
        }

        return desrc;
    }

    /** The city that the device's location was found in, or null while it is unknown. */
    public static String getGpsCity() {
        return GaodeLocator.getLastCity();
    }
}
